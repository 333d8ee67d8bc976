package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1: runs its modifiers one after the other. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) { mEntityModifiers = pEntityModifiers; }

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mCurrent < mEntityModifiers.length && mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed, pEntity)) mCurrent++;
		return mCurrent == mEntityModifiers.length;
	}
}
