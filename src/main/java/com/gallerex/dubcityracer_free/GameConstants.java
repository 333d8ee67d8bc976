/*
 * Shared constants: the 480 by 800 camera size, the preferences file name, and the subject and
 * text used when sharing the game.
 */
package com.gallerex.dubcityracer_free;

public interface GameConstants {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	public static final String PREFS_NAME = "DataFile";

	public static final String SHARE_SUBJECT = "Dub City Racer";
	public static final String SHARE_MESSAGE = " playing \"Dub City Racer\". \nhttps://play.google.com/store/apps/details?id=com.gallerex.dubcityracer_free";
}
