package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: there is no ad service; a request carries nothing. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() { return new AdRequest(); }
	}
}
