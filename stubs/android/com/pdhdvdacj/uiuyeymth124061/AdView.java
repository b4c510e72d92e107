/*
 * Stand-in for the Airpush SDK's banner AdView, which can't be had here: a
 * plain solid band; with no ad service, loading tells its listener that no ad
 * is available.
 */
package com.pdhdvdacj.uiuyeymth124061;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setBannerType(String bannerType) {
	}

	public void setBannerAnimation(String bannerAnimation) {
	}

	public void showMRinInApp(boolean show) {
	}

	public void setNewAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd() {
		if (adListener != null) {
			adListener.noAdListener();
		}
	}
}
