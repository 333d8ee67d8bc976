/*
 * Adds only a horizontal flip setter to Sprite; the constructor passes its position and region
 * straight through.
 */
package com.gallerex.dubcityracer_free.customs;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MySprite extends Sprite {

	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// The flip lives on the texture region, so sprites sharing a region flip together.
	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		getTextureRegion().setFlippedHorizontal(pFlippedHorizontal);
	}
}
