/*
 * Stand-in for the Airpush SDK's Main, which can't be had here: with no ad
 * service, nothing is cached and the AdConfig listener hears that no ad is
 * available.
 */
package com.pdhdvdacj.uiuyeymth124061;

import android.app.Activity;

public class Main {

	public Main(Activity activity) {
	}

	public void start360BannerAd(Activity activity) {
		noAd();
	}

	public void startInterstitialAd(AdConfig.AdType adType) {
		noAd();
	}

	public void showCachedAd(AdConfig.AdType adType) {
		throw new IllegalStateException("No cached ad: " + adType);
	}

	private void noAd() {
		if (AdConfig.adListener != null) {
			AdConfig.adListener.noAdListener();
		}
	}
}
