package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Stand-in for AndEngine GLES1: keeps the fonts it is given. */
public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(Font pFont) { mFonts.add(pFont); }
}
