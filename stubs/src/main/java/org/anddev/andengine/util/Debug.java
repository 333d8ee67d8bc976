/*
 * Logs throwables under a fixed tag.
 */
package org.anddev.andengine.util;

import android.util.Log;

/** Stand-in for AndEngine GLES1: logs errors. */
public class Debug {
	public static void e(Throwable pThrowable) { Log.e("AndEngine", pThrowable.getMessage(), pThrowable); }
}
