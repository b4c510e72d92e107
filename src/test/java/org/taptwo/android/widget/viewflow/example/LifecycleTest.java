/*
 * Checks the main activity over its lifecycle: the player check on start and on return, the back
 * key finishing the activity and the count it stores, and the portrait lock after a configuration
 * change.
 */
package org.taptwo.android.widget.viewflow.example;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends AppTestBase {

	/**
	 * Counts the dialogs shown so far in the test whose title matches exactly; each must be an
	 * AlertDialog.
	 */
	private static int shownDialogs(String title) {
		int count = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void withoutMxPlayerTheStartDialogSendsToTheStore() {
		DiffViewFlowExample activity = start().get();
		assertEquals(1, shownDialogs("MX Player is required"));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		// OK must open the store page for the player package and finish the activity; the idle
		// below first runs the work the click queued on the main thread.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withMxPlayerNoDialogShows() {
		install("com.mxtech.videoplayer.ad");
		start();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void returningToTheAppChecksMxPlayerAgain() {
		ActivityController<DiffViewFlowExample> controller = start();
		int before = shownDialogs("Installation de MX Player");
		// Leaving and coming back without the player shows that install dialog twice more, so the
		// check runs twice on the way back.
		controller.pause().stop().restart().start().resume();
		assertEquals(before + 2, shownDialogs("Installation de MX Player"));
	}

	@Test
	public void backKeyAlternatesAdWaysAndCloses() {
		install("com.mxtech.videoplayer.ad");
		DiffViewFlowExample first = start().get();
		first.onBackPressed();
		assertTrue(first.isFinishing());
		DiffViewFlowExample second = start().get();
		second.onBackPressed();
		assertTrue(second.isFinishing());
		// After two launches, each closed by back, Number_Opens in your_prefs reads 1; the -1
		// default would mean it was never written.
		assertEquals(1, second.getSharedPreferences("your_prefs", Context.MODE_PRIVATE)
				.getInt("Number_Opens", -1));
	}

	@Test
	public void configurationChangeLocksPortrait() {
		install("com.mxtech.videoplayer.ad");
		ActivityController<DiffViewFlowExample> controller = start();
		// Copies the current configuration with the orientation set to landscape; after the
		// change, the activity still asks for portrait.
		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
	}
}
