package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine GLES1: a camera whose bounds are never enabled here, so it acts as a plain one. */
public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) { super(pX, pY, pWidth, pHeight); }
}
