/*
 * Stand-in for the MobileCore ad SDK, which can't be had here: there is no ad
 * service, so an interstitial has nothing to show and answers at once.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public enum AD_UNIT_SHOW_TRIGGER {
		APP_EXIT
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType,
			AD_UNITS... adUnits) {
	}

	public static void showInterstitial(Activity activity,
			AD_UNIT_SHOW_TRIGGER trigger, CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.NO_AD);
	}
}
