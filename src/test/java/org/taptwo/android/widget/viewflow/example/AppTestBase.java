/*
 * Before each test, starts a FeedServer on a fresh temporary folder and makes it the JVM's HTTP
 * proxy, so the app's plain-HTTP requests are answered from files the test writes there; after
 * each test, stops the server and clears the proxy. Tests write those files with feed or serve
 * before calling start, because they read the lists right after setup. install fakes an installed
 * package, and tap returns what a row click launched.
 */
package org.taptwo.android.widget.viewflow.example;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import channelbox.FeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Serves a feed folder of the test's own through the feed server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private FeedServer server;

	@Before
	public void startServer() throws Exception {
		server = new FeedServer(folder.getRoot());
		server.useAsProxy();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Writes feed4 with the given elements, e.g. "chaine1", "Name", "url1", "http://...". */
	protected void feed(String... elements) throws Exception {
		StringBuilder xml = new StringBuilder("<feed>");
		for (int i = 0; i < elements.length; i += 2) {
			xml.append("<" + elements[i] + ">" + elements[i + 1] + "</" + elements[i] + ">");
		}
		serve("feed4", xml.append("</feed>").toString().getBytes(StandardCharsets.UTF_8));
	}

	protected void serve(String name, byte[] body) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), body);
	}

	protected static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	protected static ActivityController<DiffViewFlowExample> start() {
		return Robolectric.buildActivity(DiffViewFlowExample.class).setup();
	}

	/** Taps a row of a list and gives the intent it started, if any. */
	protected static Intent tap(DiffViewFlowExample activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(null, position, position);
		// Null when nothing was started; the intent is taken off the queue, so each tap sees only
		// its own.
		return shadowOf(activity).getNextStartedActivity();
	}
}
