/*
 * Stand-in for MobileCore's CallbackResponse, which can't be had here: how
 * MobileCore answers once an interstitial is done with.
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

	public enum TYPE {
		NO_AD
	}

	public void onConfirmation(TYPE type);
}
