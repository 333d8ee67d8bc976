/*
 * Draws random ints and floats from one shared generator.
 */
package org.anddev.andengine.util;

import java.util.Random;

/** Stand-in for AndEngine GLES1: random numbers in a range. */
public class MathUtils {
	public static final Random RANDOM = new Random();

	/** From pMin to pMax, both included. */
	public static int random(int pMin, int pMax) { return pMin + RANDOM.nextInt(pMax - pMin + 1); }

	public static float random(float pMin, float pMax) { return pMin + RANDOM.nextFloat() * (pMax - pMin); }
}
