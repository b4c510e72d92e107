/*
 * Stand-in for the Airpush SDK's AdConfig, which can't be had here: there is
 * no ad service, so no ad is ever available.
 */
package com.pdhdvdacj.uiuyeymth124061;

public class AdConfig {

	public enum AdType {
		smartwall
	}

	static AdListener adListener;

	public static void setAppId(int appId) {
	}

	public static void setApiKey(String apiKey) {
	}

	public static void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public static void setCachingEnabled(boolean enabled) {
	}

	public static void setPlacementId(int placementId) {
	}
}
