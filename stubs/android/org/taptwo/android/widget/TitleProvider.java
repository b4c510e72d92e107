/*
 * Stand-in for the android-viewflow library's TitleProvider, which can't be
 * had here: gives the title of each page of a ViewFlow.
 */
package org.taptwo.android.widget;

public interface TitleProvider {

	public String getTitle(int position);
}
