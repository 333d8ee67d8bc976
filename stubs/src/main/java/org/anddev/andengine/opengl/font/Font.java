package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine GLES1: no glyph textures; it measures text with its typeface and size. */
public class Font {
	private final BitmapTextureAtlas mTexture;
	protected final Paint mPaint = new Paint();

	public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(String pText) { return mPaint.measureText(pText); }

	/**
	 * Gives the text size, unlike AndEngine, which takes the line height from the font metrics.
	 */
	public float getLineHeight() { return mPaint.getTextSize(); }
}
