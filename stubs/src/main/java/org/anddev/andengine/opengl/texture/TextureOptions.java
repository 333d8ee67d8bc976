package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1: texture filtering options, only named here. */
public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
