package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Google Mobile Ads: a plain view; there is no ad service, so no ad ever fills it. */
public class AdView extends View {
	public AdView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }

	/**
	 * Empty; the library's loadAd requests an ad.
	 */
	public void loadAd(AdRequest pAdRequest) {
	}
}
