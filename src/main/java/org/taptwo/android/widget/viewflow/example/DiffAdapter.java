/*
 * Supplies a paging view with three pages, each inflated from its own layout, and gives each page
 * a title from a parallel array, with positions running from 0 to 2.
 */
package org.taptwo.android.widget.viewflow.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyterel.sybla.R;

import org.taptwo.android.widget.TitleProvider;

public class DiffAdapter extends BaseAdapter implements TitleProvider {

	/**
	 * Parallel with names: getCount comes from this array, so names needs at least as many entries
	 * or getTitle throws ArrayIndexOutOfBoundsException for the later pages.
	 */
	private static final int[] layouts = { R.layout.diff_view1,
			R.layout.diff_view2, R.layout.diff_view3 };
	private static final String[] names = { "Chaines 1", "Chaines 2",
			"Chaines 3" };

	private LayoutInflater mInflater;

	public DiffAdapter(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return layouts.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the boxed position, and getItemId gives the same number.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without attaching (false), since the caller adds the view itself; a
			// non-null convertView is handed back as it is.
			convertView = mInflater.inflate(layouts[position], parent, false);
		}
		return convertView;
	}

	@Override
	public String getTitle(int position) {
		return names[position];
	}
}
