/*
 * Runs the app once against the feed folder named by the feed system property, or stubs/feed
 * relative to the working directory. It prints the page title, each list's rows and each shown
 * dialog's title and message.
 */
package org.taptwo.android.widget.viewflow.example;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import channelbox.FeedServer;

import com.cyterel.sybla.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start: serves -Dfeed=DIR (default stubs/feed), opens the app and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		FeedServer server = new FeedServer(new File(System.getProperty("feed", "stubs/feed")));
		server.useAsProxy();
		// The finally block stops the server and clears the proxy properties even when setup
		// throws.
		try {
			DiffViewFlowExample activity = Robolectric.buildActivity(DiffViewFlowExample.class).setup().get();
			System.out.println("Page: " + ((TextView) activity.findViewById(R.id.viewflowindic)).getText());
			int[] lists = { R.id.listView1, R.id.listView2, R.id.listView3 };
			for (int l = 0; l < lists.length; l++) {
				ListView list = (ListView) activity.findViewById(lists[l]);
				System.out.println("List " + (l + 1) + ":");
				for (int i = 0; i < list.getAdapter().getCount(); i++) {
					System.out.println("  " + list.getAdapter().getItem(i));
				}
			}
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				// Every shown dialog is cast to AlertDialog, so a dialog of another kind would
				// throw ClassCastException here.
				ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
				System.out.println("Dialog: " + shown.getTitle() + " - " + shown.getMessage());
			}
		} finally {
			server.stop();
		}
	}
}
