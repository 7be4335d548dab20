/*
 * Stand-in for the AppBrain ad SDK: its interstitial shows no ad, it only logs that it was asked.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class AppBrain {

	private static final Ads ADS = new Ads();

	public static Ads getAds() {
		return ADS;
	}

	public static final class Ads {

		/** Shows no ad: returns false, as when none is ready. */
		public boolean showInterstitial(Context context) {
			Log.i("AppBrain", "interstitial asked for by " + context.getClass().getSimpleName());
			return false;
		}
	}
}
