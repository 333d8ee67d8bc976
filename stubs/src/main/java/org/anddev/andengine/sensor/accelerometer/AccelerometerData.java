package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine GLES1: the accelerometer's values in portrait; x is positive when the phone is tilted to the right. */
public class AccelerometerData {
	private final float mX;

	public AccelerometerData(float[] pValues) { mX = -pValues[0]; }

	public float getX() { return mX; }
}
