package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine GLES1: an entity with a size, box collisions and touch areas; blending is only taken. */
public abstract class Shape extends Entity {
	protected float mWidth, mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	@Override
	public float[] getSceneCenterCoordinates() { return new float[] { mX + mWidth / 2, mY + mHeight / 2 }; }

	public boolean collidesWith(Shape pOther) {
		// Compares axis-aligned boxes, unlike AndEngine, which tests the shapes after rotation and
		// scale.
		return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth && mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
	}

	public boolean contains(float pX, float pY) { return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight; }

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) { return false; }

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}
}
