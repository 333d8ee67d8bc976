/*
 * app_launched is meant for every launch. Unless the stop flag is set, it adds one to the stored
 * count, stamps the first launch time once, commits both, and shows the dialog whenever both
 * thresholds hold. Later saves nothing, so once past the thresholds every launch asks again until
 * Rate or No thanks commits the flag.
 */
package com.gallerex.dubcityracer_free.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Asks the player to rate the app once it has been launched often enough over enough days. It keeps the
 * launch count and the first launch's time in its own preferences; Rate and No thanks stop the asking.
 */
public class AppRater {
	/**
	 * Both must hold together, and the count includes the current launch. A stored 6 with a first
	 * launch 3 days back prompts, while 21 launches on day 0 or 3 launches after 10 days do not.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	private static Market market = new GooglePlayMarket();

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		editor.commit();

		// 3 * 24L * 60 * 60 * 1000 is 259,200,000 ms, and the L makes the product long.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, editor);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(context)
				.setTitle("Rate Dub City Racer")
				.setMessage("If you enjoy playing Dub City Racer, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, market.getMarketURI(context)));
						neverAgain(editor);
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						neverAgain(editor);
					}
				})
				.show();
	}

	/**
	 * Once this is committed, app_launched returns at its first check, so neither the count nor
	 * the time changes again.
	 */
	private static void neverAgain(SharedPreferences.Editor editor) {
		editor.putBoolean("dontshowagain", true);
		editor.commit();
	}
}
