package com.gallerex.dubcityracer_free.apprater;

import android.content.Context;
import android.net.Uri;

/**
 * The store page of the app's own package.
 */
public class GooglePlayMarket implements Market {
	@Override
	public Uri getMarketURI(Context context) {
		return Uri.parse("market://details?id=" + context.getPackageName());
	}
}
