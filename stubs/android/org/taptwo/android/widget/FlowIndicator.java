/*
 * Stand-in for the android-viewflow library's FlowIndicator, which can't be
 * had here: how a ViewFlow tells of a page change.
 */
package org.taptwo.android.widget;

import android.view.View;

public interface FlowIndicator {

	public void onSwitched(View view, int position);
}
