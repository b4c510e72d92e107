/*
 * Stand-in for the Airpush SDK's AdListener, which can't be had here: the
 * callbacks an app gets about its ads.
 */
package com.pdhdvdacj.uiuyeymth124061;

public interface AdListener {

	public void onAdLoadedListener();

	public void onAdExpandedListner();

	public void onCloseListener();

	public void onAdError(String error);

	public void onAdClickedListener();

	public void noAdListener();

	public void onAdLoadingListener();

	public void onIntegrationError(String error);

	public void onAdShowing();

	public void onAdClosed();

	public void onAdCached(AdConfig.AdType adType);
}
