/*
 * Runs the physics update in fixed steps of 1 / pStepsPerSecond seconds and carries leftover time
 * into the next frame; at 30 steps per second, a 0.05 s frame runs one step and keeps about 0.017
 * s.
 */
package com.gallerex.dubcityracer_free.customs;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;

public class MyPhysicsHandler extends PhysicsHandler {

	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public MyPhysicsHandler(final IEntity pEntity, final int pStepsPerSecond) {
		super(pEntity);

		this.mStepLength = 1f / pStepsPerSecond;
	}
	
	@Override
	public void onUpdate(final float pSecondsElapsed,
			final IEntity pEntity) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;

		while (mSecondsElapsedAccumulator >= this.mStepLength) {
			super.onUpdate(mStepLength, pEntity);

			this.mSecondsElapsedAccumulator -= this.mStepLength;
		}

	}

}
