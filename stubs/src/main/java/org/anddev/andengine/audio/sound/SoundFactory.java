package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine GLES1: opens the asset (a missing one throws IOException) and keeps the sound in the manager. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks that the asset opens, unlike AndEngine, which loads the clip into a
		// SoundPool.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
