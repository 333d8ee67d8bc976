package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine GLES1: opens the asset (a missing one throws IOException) and keeps the track in the manager. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks that the asset opens; AndEngine loads it into a MediaPlayer.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
