package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1: Scale from one value to another over the duration. */
public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) { super(pDuration, pFromScale, pToScale); }

	@Override
	protected void onSetValue(Entity pEntity, float pValue) { pEntity.setScale(pValue); }
}
