package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads: there is no ad service, so an interstitial is asked for but never finishes loading. */
public class InterstitialAd {
	private String mAdUnitId;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }

	public void loadAd(AdRequest pAdRequest) {
	}

	public boolean isLoaded() { return false; }

	/**
	 * Empty; the library's show displays a loaded interstitial.
	 */
	public void show() {
	}
}
