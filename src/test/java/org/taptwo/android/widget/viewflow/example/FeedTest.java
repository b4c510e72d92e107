/*
 * Checks, against feeds written for each test, how the main activity fills its three lists, where
 * a tap on each kind of row leads, when a newer version is offered and checked, and that
 * WebViewActivity loads its URL. Tags chaineN and urlN with N from 1 to 3 fill list N in order,
 * while chaine4 and url4 carry a version and an APK link. A chaine4 of 2 brings up an offer; 1
 * counts as the app's own version.
 */
package org.taptwo.android.widget.viewflow.example;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.cyterel.sybla.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedTest extends AppTestBase {

	/**
	 * Ids of the three lists in page order, so index l holds list l + 1.
	 */
	private static final int[] LISTS = { R.id.listView1, R.id.listView2, R.id.listView3 };

	private static String row(DiffViewFlowExample activity, int listId, int position) {
		return (String) ((ListView) activity.findViewById(listId)).getAdapter().getItem(position);
	}

	/**
	 * Title of the latest alert dialog; a NullPointerException here means no dialog was shown.
	 */
	private static String dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/** Every list gets the same five channels, one of each kind of URL. */
	private void feedOfEachKind() throws Exception {
		// Name/URL pairs. The xxx, yyy and zzz prefixes mark the Web, Flash and Wonder rows, whose
		// taps the tests below show using the URL with the prefix dropped.
		String[] channels = { "Web", "xxxhttp://web.example/live", "Flash", "yyyhttp://flash.example/player",
				"Wonder", "zzzhttp://wonder.example/live.flv", "Hls", "http://hls.example/live.m3u8",
				"Rtmp", "rtmp://rtmp.example/live" };
		String[] elements = new String[channels.length * 6];
		for (int i = 0; i < elements.length; i += 2) {
			int n = i / (2 * channels.length) + 1;
			elements[i] = (i % 4 == 0 ? "chaine" : "url") + n;
			elements[i + 1] = channels[(i / 2) % channels.length];
		}
		feed(elements);
	}

	@Test
	public void listsShowTheFeedNames() throws Exception {
		// Installed so the start shows no player dialog, which leaves an update offer as the only
		// possible latest dialog.
		install("com.mxtech.videoplayer.ad");
		// Repeated chaine1/url1 pairs add rows to list 1 in order.
		feed("chaine1", "Info", "url1", "http://a.example/1.m3u8", "chaine1", "Sport",
				"url1", "http://a.example/2.m3u8", "chaine2", "Musique", "url2", "rtmp://a.example/3",
				"chaine3", "Docs", "url3", "rtmp://a.example/4", "chaine4", "1", "url4", "http://a.example/a.apk");
		DiffViewFlowExample activity = start().get();
		assertEquals("Info", row(activity, R.id.listView1, 0));
		assertEquals("Sport", row(activity, R.id.listView1, 1));
		assertEquals("Musique", row(activity, R.id.listView2, 0));
		assertEquals("Docs", row(activity, R.id.listView3, 0));
		assertNull("no update at the same version", ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withNoFeedEachFallbackRowOpensItsPage() {
		DiffViewFlowExample activity = start().get();
		// With no feed4 file the server answers 404, and each list falls back to one row; lists 1
		// and 3 open the same page.
		String[] pages = { "http://www.facebook.com/ChannelBoxPage", "http://channelbox.example",
				"http://www.facebook.com/ChannelBoxPage" };
		for (int l = 0; l < LISTS.length; l++) {
			assertEquals(1, ((ListView) activity.findViewById(LISTS[l])).getAdapter().getCount());
			assertEquals(Uri.parse(pages[l]), tap(activity, LISTS[l], 0).getData());
		}
	}

	@Test
	public void tapsRouteByPrefixWithoutFlashOrWondershare() throws Exception {
		feedOfEachKind();
		DiffViewFlowExample activity = start().get();
		for (int listId : LISTS) {
			assertEquals(Uri.parse("http://web.example/live"), tap(activity, listId, 0).getData());
			// Without the flash package nothing starts, and a dialog shows instead.
			assertNull(tap(activity, listId, 1));
			assertEquals("Flash Player is required", dialogTitle());
			assertNull(tap(activity, listId, 2));
			assertEquals("Installation du Wondershare", dialogTitle());

			// HLS rows target an exact player activity with the m3u8 MIME type, while RTMP rows
			// name only the package and give no type; both carry the channel name as title.
			Intent hls = tap(activity, listId, 3);
			assertEquals("com.mxtech.videoplayer.ad.ActivityScreen", hls.getComponent().getClassName());
			assertEquals(Uri.parse("http://hls.example/live.m3u8"), hls.getData());
			assertEquals("application/x-mpegURL", hls.getType());
			assertEquals("Hls", hls.getStringExtra("title"));

			Intent rtmp = tap(activity, listId, 4);
			assertEquals("com.mxtech.videoplayer.ad", rtmp.getPackage());
			assertEquals(Uri.parse("rtmp://rtmp.example/live"), rtmp.getData());
			assertNull(rtmp.getType());
			assertEquals("Rtmp", rtmp.getStringExtra("title"));
		}
	}

	@Test
	public void tapsOpenFlashAndWondershareWhenInstalled() throws Exception {
		install("com.adobe.flashplayer");
		install("com.wondershare.player");
		feedOfEachKind();
		DiffViewFlowExample activity = start().get();
		for (int listId : LISTS) {
			// Once the packages are installed, Flash rows open in WebViewActivity and Wonder rows
			// start the player's main activity.
			Intent flash = tap(activity, listId, 1);
			assertEquals(WebViewActivity.class.getName(), flash.getComponent().getClassName());
			assertEquals(Uri.parse("http://flash.example/player"), flash.getData());
			Intent wonder = tap(activity, listId, 2);
			assertEquals(new ComponentName("com.wondershare.player", "com.wondershare.player.MainActivity"),
					wonder.getComponent());
			assertEquals(Uri.parse("http://wonder.example/live.flv"), wonder.getData());
		}
	}

	/** Waits for the download thread's answer on the screen: an install offer or one more toast. */
	private static Intent awaitAnswer(DiffViewFlowExample activity, int toasts) throws Exception {
		// Runs up to 1000 rounds of 10 ms, about 10 s in all. Each round runs the main looper's
		// queued work, where the background result lands, and stops on a started intent or on a
		// toast beyond the given count, giving null in the toast case.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null || ShadowToast.shownToastCount() > toasts) {
				return started;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the download gave no answer");
	}

	@Test
	public void newVersionDownloadsOnOkAndOffersOnlyAnApkSignedAsTheApp() throws Exception {
		install("com.mxtech.videoplayer.ad");
		byte[] apk = { 'P', 'K', 3, 4, 1, 2, 3 };
		serve("new.apk", apk);
		feed("chaine1", "Info", "url1", "http://a.example/1.m3u8",
				"chaine4", "2", "url4", "http://channelbox.example/new.apk");
		DiffViewFlowExample activity = start().get();
		File file = new File(Environment.getExternalStorageDirectory(), "APPS/AnyName.apk");
		assertEquals("nothing is downloaded before OK", 0, file.length());
		Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);

		ok.performClick();
		// The app's own signatures are not set yet, so the check fails: the file is written, but
		// only a toast appears.
		assertNull("not signed as the app", awaitAnswer(activity, 0));
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		assertEquals("The update could not be downloaded or verified", ShadowToast.getTextOfLatestToast());

		// Giving the installed app and the archive at that path the same signature lets the second
		// OK pass; awaitAnswer then counts the first toast, so it waits for the install intent.
		Signature[] signatures = { new Signature(new byte[] { 1, 2, 3 }) };
		PackageManager pm = activity.getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo(activity.getPackageName()).signatures = signatures;
		PackageInfo update = new PackageInfo();
		update.packageName = activity.getPackageName();
		update.signatures = signatures;
		shadowOf(pm).setPackageArchiveInfo(file.getPath(), update);
		ok.performClick();
		Intent install = awaitAnswer(activity, 1);
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void webViewActivityLoadsTheUrlItIsGiven() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://flash.example/player"));
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		assertEquals("http://flash.example/player", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}
}
