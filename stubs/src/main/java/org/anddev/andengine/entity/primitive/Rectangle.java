package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for AndEngine GLES1: a plain rectangle. */
public class Rectangle extends Shape {
	public Rectangle(float pX, float pY, float pWidth, float pHeight) { super(pX, pY, pWidth, pHeight); }
}
