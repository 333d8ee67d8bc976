package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1: Rotation from one value to another over the duration. */
public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) { super(pDuration, pFromRotation, pToRotation); }

	@Override
	protected void onSetValue(Entity pEntity, float pValue) { pEntity.setRotation(pValue); }
}
