package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1: changes an entity over time. */
public interface IEntityModifier {
	/** Advances by the seconds given; true once finished. */
	boolean onUpdate(float pSecondsElapsed, Entity pEntity);
}
