package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine GLES1: moves its entity by its velocity every frame. */
public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX, mVelocityY;

	public PhysicsHandler(IEntity pEntity) { mEntity = pEntity; }

	public void setVelocityX(float pVelocityX) { mVelocityX = pVelocityX; }
	public void setVelocityY(float pVelocityY) { mVelocityY = pVelocityY; }

	@Override
	public void onUpdate(float pSecondsElapsed) { onUpdate(pSecondsElapsed, mEntity); }

	/**
	 * Moves by velocity alone; AndEngine's handler also applies acceleration and angular velocity
	 * each update.
	 */
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		pEntity.setPosition(pEntity.getX() + mVelocityX * pSecondsElapsed, pEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	@Override
	public void reset() { mVelocityX = mVelocityY = 0; }
}
