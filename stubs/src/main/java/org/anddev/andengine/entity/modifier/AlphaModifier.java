package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1: Alpha from one value to another over the duration. */
public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) { super(pDuration, pFromAlpha, pToAlpha); }

	@Override
	protected void onSetValue(Entity pEntity, float pValue) { pEntity.setAlpha(pValue); }
}
