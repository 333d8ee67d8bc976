/*
 * Supplies the Uri of an app store page, resolved through a Context.
 */
package com.gallerex.dubcityracer_free.apprater;

import android.content.Context;
import android.net.Uri;

public interface Market {
	public Uri getMarketURI(Context context);
}
