/*
 * Stand-in for the android-viewflow library's TitleFlowIndicator, which can't
 * be had here: shows the title of the ViewFlow's current page.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class TitleFlowIndicator extends TextView implements FlowIndicator {

	private TitleProvider titleProvider;

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider provider) {
		titleProvider = provider;
	}

	@Override
	public void onSwitched(View view, int position) {
		if (titleProvider != null) {
			setText(titleProvider.getTitle(position));
		}
	}
}
