package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Google Analytics: there is no analytics service; the calls only record which activities run. */
public class EasyTracker {
	private static EasyTracker sInstance;
	private int mActivitiesStarted;

	public static EasyTracker getInstance(Context pContext) {
		if (sInstance == null) sInstance = new EasyTracker();
		return sInstance;
	}

	/**
	 * Only counts; the library's activityStart sends a screen hit to Analytics.
	 */
	public void activityStart(Activity pActivity) { mActivitiesStarted++; }

	public void activityStop(Activity pActivity) { mActivitiesStarted--; }
}
