// Stand-in for the Google Mobile Ads SDK (not served here): the listener an interstitial answers.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
