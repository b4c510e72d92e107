/*
 * Checks the main activity's ViewFlow: three pages side by side, a title indicator that follows
 * the current page, and swipes that move one page at a time and stop at both ends.
 */
package org.taptwo.android.widget.viewflow.example;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyterel.sybla.R;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends AppTestBase {

	private DiffViewFlowExample activity;

	private ViewFlow flow() {
		return (ViewFlow) activity.findViewById(R.id.viewflow);
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.viewflowindic)).getText().toString();
	}

	/**
	 * Sends a down, a midpoint move, a move to toX and an up, all at y 100. A drag from width − 10
	 * to 10 covers width − 20 pixels, past half a page. The first move crosses the touch slop, so
	 * the ViewFlow takes the gesture from the list under it.
	 */
	private void swipe(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		flow().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		flow().dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		flow().dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, toX, 100, 0));
		flow().dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void startShowsTheThreePagesAndTheFirstTitle() {
		activity = start().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, flow().getChildCount());
		assertNotNull(flow().getChildAt(0).findViewById(R.id.listView1));
		assertNotNull(flow().getChildAt(2).findViewById(R.id.listView3));
		assertEquals(0, flow().getScrollX());
		assertEquals("Chaines 1", title());
	}

	@Test
	public void swipesMoveOnePageAndStopAtTheEnds() {
		activity = start().get();
		shadowOf(Looper.getMainLooper()).idle();
		int width = flow().getWidth();
		swipe(width - 10, 10);
		assertEquals("Chaines 2", title());
		// scrollX is the page index times the width.
		assertEquals(width, flow().getScrollX());
		// From page 2, one swipe reaches page 3 and the next stays there; the three back swipes
		// below reach page 1 and then stay.
		swipe(width - 10, 10);
		swipe(width - 10, 10);
		assertEquals("Chaines 3", title());
		assertEquals(2 * width, flow().getScrollX());
		swipe(10, width - 10);
		swipe(10, width - 10);
		swipe(10, width - 10);
		assertEquals("Chaines 1", title());
		assertEquals(0, flow().getScrollX());
	}
}
