package com.gallerex.dubcityracer_free;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
