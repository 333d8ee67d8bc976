package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine GLES1. */
public interface IAccelerometerListener {
	void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
