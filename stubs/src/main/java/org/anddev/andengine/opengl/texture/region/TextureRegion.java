package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine GLES1: a part of an atlas, which may be shown flipped. */
public class TextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final int mX, mY, mWidth, mHeight;
	private boolean mFlippedHorizontal;

	public TextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	/**
	 * Only records the flag; AndEngine also mirrors the region's texture coordinates.
	 */
	public void setFlippedHorizontal(boolean pFlippedHorizontal) { mFlippedHorizontal = pFlippedHorizontal; }

	public TextureRegion deepCopy() { return new TextureRegion(mTexture, mX, mY, mWidth, mHeight); }
}
