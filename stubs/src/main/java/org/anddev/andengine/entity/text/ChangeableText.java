package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** Stand-in for AndEngine GLES1: a text that can be set again, up to its maximum length. */
public class ChangeableText extends Text {
	private final int mMaxLength;

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
		super(pX, pY, pFont, pText);
		mMaxLength = pMaxLength;
	}

	public void setText(String pText) { updateText(pText.length() > mMaxLength ? pText.substring(0, mMaxLength) : pText); }
}
