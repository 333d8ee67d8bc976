package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine GLES1: keeps the texture atlases it is given; there is no GL to load them into. */
public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mTextures = new ArrayList<BitmapTextureAtlas>();

	public synchronized void loadTextures(BitmapTextureAtlas... pTextures) { mTextures.addAll(Arrays.asList(pTextures)); }
}
