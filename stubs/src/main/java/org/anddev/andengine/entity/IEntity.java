package org.anddev.andengine.entity;

/** Stand-in for AndEngine GLES1: what handlers and the camera need of an entity. */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float[] getSceneCenterCoordinates();
}
