package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** Stand-in for AndEngine GLES1: a scene background showing one sprite. */
public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) { mSprite = pSprite; }

	public Sprite getSprite() { return mSprite; }
}
