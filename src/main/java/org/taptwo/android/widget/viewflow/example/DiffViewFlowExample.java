/*
 * Builds a swipeable three-page screen whose lists are filled from an XML feed fetched with jsoup
 * during onCreate. Tapping a row opens its stream in an external player, an in-app WebViewActivity
 * or any ACTION_VIEW handler, chosen by a three-character prefix on the feed URL. onCreate wires
 * the ViewFlow and its title indicator, starts analytics and the ad units, then reads eight
 * element groups: a name list and a URL list for each of three lists, plus a fourth pair that
 * carries a version string and an update URL. When that version differs from the installed
 * versionCode, DownloadFile fetches the package on a worker thread and isSignedAsThisApp checks it
 * before the installer opens. onRestart and onResume re-check that the required player is
 * installed, and onBackPressed picks between two interstitial providers using a counter kept in
 * shared preferences.
 */
package org.taptwo.android.widget.viewflow.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.pdhdvdacj.uiuyeymth124061.AdConfig;
import com.pdhdvdacj.uiuyeymth124061.AdListener;
import com.pdhdvdacj.uiuyeymth124061.AdView;
import com.pdhdvdacj.uiuyeymth124061.Main;
import com.cyterel.sybla.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;
import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * Implements the ad SDK's AdListener so that AdConfig and the AdView banners can report events
 * back to this activity. Only onAdError has a body.
 */
public class DiffViewFlowExample extends Activity implements View.OnClickListener,
		AdListener {

	/**
	 * Holds the swipeable pages, which are fed by a DiffAdapter created in onCreate.
	 */
	private ViewFlow viewFlow;
	/**
	 * Created in onCreate and used later by onBackPressed to show the cached smartwall
	 * interstitial, so onBackPressed depends on onCreate having run.
	 */
	private Main main;
	private ListView listView;
	private ListView listView2;
	private ListView listView3;
	/**
	 * onBackPressed overwrites this from shared preferences before using it, so its initial 0 is
	 * never read there.
	 */
	int opens = 0;
	CharSequence nameTitle = "";
	String pass = "";
	/**
	 * Alias of this activity, used where anonymous inner classes need a Context, such as the
	 * dialog builders and the update Toast.
	 */
	Context context = this;

	/**
	 * Scans every installed application (flags 0) and compares package names exactly and
	 * case-sensitively. It returns false when the list is empty or nothing matches, and stops at
	 * the first match.
	 */
	public boolean isPackageExists(String targetPackage) {
		boolean isExist = false;
		PackageManager pm = getPackageManager();

		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * Streams the GET response body into file in 1024-byte chunks and returns true only when every
	 * step completes. Any exception, including the one getInputStream throws for an HTTP error
	 * status, is printed and yields false. This does blocking network I/O, so it has to be called
	 * off the main thread, as the update dialog does.
	 */
	public boolean DownloadFile(String fileURL, File file) {
		FileOutputStream f = null;
		HttpURLConnection c = null;
		try {

			// Opening the output stream before connecting truncates any existing file, so a failed
			// download leaves the file empty or partly written.
			f = new FileOutputStream(file);
			URL u = new URL(fileURL);
			c = (HttpURLConnection) u.openConnection();
			c.setRequestMethod("GET");
			c.connect();
			InputStream in = c.getInputStream();
			final int BUFFER_SIZE = 1024;
			int length = 0;
			byte[] buffer = new byte[BUFFER_SIZE];
			// read returns -1 at end of stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				f.write(buffer, 0, length);
			}
			in.close();

			f.close();
			return true;
		} catch (Exception e) {
			System.out.println("exception in DownloadFile: --------"
					+ e.toString());

			e.printStackTrace();
			return false;
		} finally {
			if (c != null) {
				c.disconnect();
			}
			try {
				if (f != null) {
					f.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when the archive parses, declares this app's own package name, carries
	 * signatures, and its signature array equals the installed app's element by element and in
	 * order. If the archive cannot be parsed, getPackageArchiveInfo gives null and the result is
	 * false.
	 */
	public boolean isSignedAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo update = pm.getPackageArchiveInfo(apk.getPath(),
				PackageManager.GET_SIGNATURES);
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return update != null && getPackageName().equals(update.packageName)
					&& update.signatures != null
					&& Arrays.equals(update.signatures, own.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the installed versionCode, or 0 if the lookup fails. onCreate compares it as a
	 * decimal string against the feed, so versionCode 12 becomes "12".
	 */
	public int getVersion() {
		int v = 0;
		try {
			v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; calling it afterwards makes the
		// framework throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTitle(R.string.diff_title);
		setContentView(R.layout.title_layout);
		// Set up Analytics
		EasyTracker.getInstance().activityStart(this);
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		DiffAdapter adapter = new DiffAdapter(this);
		// The same adapter supplies both the pages and, below, the indicator titles, so each title
		// stays aligned with its page position.
		viewFlow.setAdapter(adapter);

		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);

		viewFlow.setFlowIndicator(indicator);

		// start InApp
		AdConfig.setAppId(123456);
		AdConfig.setApiKey("YOUR_API_KEY");
		// Routes SDK ad events to the AdListener callbacks at the end of this class.
		AdConfig.setAdListener(DiffViewFlowExample.this);
		AdConfig.setCachingEnabled(true);
		AdConfig.setPlacementId(0);
		main = new Main(DiffViewFlowExample.this);
		main.start360BannerAd(DiffViewFlowExample.this);
		// Starts loading the smartwall interstitial; onBackPressed later shows it from the cache
		// through showCachedAd.
		main.startInterstitialAd(AdConfig.AdType.smartwall);
		// AdView4
		AdView adView4 = (AdView) findViewById(R.id.myAdView4);
		adView4.setBannerType("inappad");
		adView4.setBannerAnimation("fade");
		adView4.showMRinInApp(false);
		adView4.setNewAdListener(this);
		adView4.loadAd();
		// AdView2
		AdView adView2 = (AdView) findViewById(R.id.myAdView2);
		adView2.setBannerType("inappad");
		adView2.setBannerAnimation("fade");
		adView2.showMRinInApp(false);
		adView2.setNewAdListener(this);
		adView2.loadAd();
		// AdView3
		AdView adView3 = (AdView) findViewById(R.id.myAdView3);
		adView3.setBannerType("inappad");
		adView3.setBannerAnimation("fade");
		adView3.showMRinInApp(false);
		adView3.setNewAdListener(this);
		adView3.loadAd();
		// MobileCore
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		// MX Player
		if (!isPackageExists("com.mxtech.videoplayer.ad")) {
			AlertDialog alertDialog1;
			alertDialog1 = new AlertDialog.Builder(DiffViewFlowExample.this)
					.create();
			alertDialog1.setTitle("MX Player is required");
			alertDialog1
					.setMessage("MX Player is required. Please install it and then go back to Channel Box");

			alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
						DiffViewFlowExample.this.finish();
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
						DiffViewFlowExample.this.finish();
					}
				}
			});
			alertDialog1.setIcon(R.drawable.tv);
			alertDialog1.show();
		}
		// These are final so the click listeners below can capture them. Entry k of each name list
		// pairs with entry k of the matching URL list only by position in the feed.
		final ArrayList<String> lch1 = new ArrayList<String>();
		final ArrayList<String> lurl1 = new ArrayList<String>();
		final ArrayList<String> lch2 = new ArrayList<String>();
		final ArrayList<String> lurl2 = new ArrayList<String>();
		final ArrayList<String> lch3 = new ArrayList<String>();
		final ArrayList<String> lurl3 = new ArrayList<String>();
		final ArrayList<String> lch4 = new ArrayList<String>();
		final ArrayList<String> lurl4 = new ArrayList<String>();
		// The fetch is a blocking network call on this thread with an 8-second timeout. An
		// IOException leaves every list empty, which selects the placeholder rows below.
		try {
			String xml;

			// get() parses the response as HTML, toString serializes it back to text, and the next
			// line re-parses that text with the XML parser. Every select below runs on the XML
			// tree.
			xml = Jsoup
					.connect("http://channelbox.example/feed4")
					.userAgent(
							"Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
					.timeout(8000).get().toString();
			Document doc1 = Jsoup.parse(xml, "", Parser.xmlParser());
			// Selecting by tag name matches at any depth and returns elements in document order,
			// which is the order the lists are built in.
			Elements chaine1 = doc1.select("chaine1");
			Elements url1 = doc1.select("url1");
			Elements chaine2 = doc1.select("chaine2");
			Elements url2 = doc1.select("url2");
			Elements chaine3 = doc1.select("chaine3");
			Elements url3 = doc1.select("url3");
			Elements chaine4 = doc1.select("chaine4");
			Elements url4 = doc1.select("url4");
			for (Element element : chaine1) {
				// text() returns the element's text with whitespace normalized.
				lch1.add(element.text());
			}
			for (Element element : url1) {
				lurl1.add(element.text());
			}
			for (Element element : chaine2) {
				lch2.add(element.text());
			}
			for (Element element : url2) {
				lurl2.add(element.text());
			}
			for (Element element : chaine3) {
				lch3.add(element.text());
			}
			for (Element element : url3) {
				lurl3.add(element.text());
			}
			for (Element element : chaine4) {
				lch4.add(element.text());
			}
			for (Element element : url4) {
				lurl4.add(element.text());
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// These arrays back the list adapters, and the default click branch also uses them as the
		// player's title extra at the same index as the URL.
		final String[] names = lch1.toArray(new String[lch1.size()]);
		final String[] names2 = lch2.toArray(new String[lch2.size()]);
		final String[] names3 = lch3.toArray(new String[lch3.size()]);
		final String[] names4 = lch4.toArray(new String[lch4.size()]);
		listView = (ListView) findViewById(R.id.listView1);
		String[] names_d = { "Probleme internet.Cliquez ici pour plus d'information " };
		// With no names, a single placeholder row is shown. The click handler chooses its own
		// fallback from the URL list, not from this name list.
		if (lch1.size() == 0) {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names_d);
			listView.setAdapter(adapter1);
		} else {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names);
			listView.setAdapter(adapter1);
			// update
			if (lurl4.size() != 0) {
				String[] lch4s = lch4.toArray(new String[lch4.size()]);
				String[] lurl4s = lurl4.toArray(new String[lurl4.size()]);
				// Any difference, higher or lower, triggers the dialog. With versionCode 12, a
				// feed value of "12" shows nothing and "13" or "11" shows the prompt. The
				// comparison ignores case.
				if (!lch4s[0].equalsIgnoreCase(
						Integer.toString(getVersion()))) {
					AlertDialog alertDialogUP;
					alertDialogUP = new AlertDialog.Builder(DiffViewFlowExample.this)
							.create();
					String extStorageDirectory = Environment
							.getExternalStorageDirectory().toString();
					// The package goes to APPS/AnyName.apk under external storage; the installer
					// intent rebuilds the same path from the directory string.
					File folder = new File(extStorageDirectory, "APPS");
					folder.mkdir();
					File applicationFile = new File(folder, "AnyName.apk");
					try {
						applicationFile.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					alertDialogUP.setTitle("A new update of Channel Box is here ");
					alertDialogUP.setMessage("Please click ok to download");

					alertDialogUP.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The download and check run on a new thread because network I/O is
							// not allowed on the main thread. The Toast and startActivity then go
							// back to the UI thread through runOnUiThread.
							new Thread(new Runnable() {
								public void run() {
									// && short-circuits, so the signature check runs only after a
									// successful download. The installer opens only when both
									// succeed.
									final boolean ready = DownloadFile(lurl4s[0], applicationFile)
											&& isSignedAsThisApp(applicationFile);
									runOnUiThread(new Runnable() {
										public void run() {
											if (!ready) {
												Toast.makeText(context, "The update could not be downloaded or verified",
														Toast.LENGTH_LONG).show();
												return;
											}
											// ACTION_VIEW with the package-archive MIME type hands
											// the downloaded file to the system package installer.
											Intent promptInstall = new Intent(Intent.ACTION_VIEW)
													.setDataAndType(
															Uri.fromFile(new File(Environment
																	.getExternalStorageDirectory()
																	+ "/APPS/AnyName.apk")),
															"application/vnd.android.package-archive");
											startActivity(promptInstall);
										}
									});
								}
							}).start();
						}
					});
					alertDialogUP.setIcon(R.drawable.tv);
					alertDialogUP.show();
				}
			}
		}

		// The loop ends up matching position against z, so only rows whose index is below
		// lurl1.size() do anything. Dispatch uses the first three characters: "xxx" strips them
		// and opens the rest with ACTION_VIEW, "yyy" opens WebViewActivity when the plug-in is
		// present, "zzz" uses a fixed third-party player component, and anything else goes to the
		// external video player.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String[] lurl1s = lurl1.toArray(new String[lurl1.size()]);

				// With no URLs loaded, the placeholder row at position 0 opens a fixed web page
				// instead.
				if (lurl1.size() == 0) {
					if (position == 0) {

						String videoUrl = "http://www.facebook.com/ChannelBoxPage";

						Intent k = new Intent(Intent.ACTION_VIEW);
						k.setData(Uri.parse(videoUrl));
						startActivity(k);

					}
				} else {
					for (int z = 0; z < lurl1.size(); z++) {
						if (position == z) {
							String videoUrl = lurl1s[z];

							Intent i = new Intent(Intent.ACTION_VIEW);
							System.out
									.println(lurl1s[z].substring(0, 4));
							if (lurl1s[z].substring(0, 3).equalsIgnoreCase(
									"xxx")) {

								if (videoUrl != "") {
									videoUrl = videoUrl.substring(3);
								}
								Intent k = new Intent(Intent.ACTION_VIEW);
								k.setData(Uri.parse(videoUrl));
								startActivity(k);

							} else if (lurl1s[z].substring(0, 3)
									.equalsIgnoreCase("yyy")) {
								// Either of the two package names counts as the plug-in being
								// installed; only when both are missing is the install dialog
								// shown.
								if (!isPackageExists("com.adobe.flashplayer.FlashExpandableFileChooser")
										&& !isPackageExists("com.adobe.flashplayer")) {
									AlertDialog alertDialog2;
									alertDialog2 = new AlertDialog.Builder(
											context).create();
									alertDialog2
											.setTitle("Flash Player is required");
									alertDialog2
											.setMessage("Flash Player is required. Please install it and then go back to Channel Box");

									alertDialog2
											.setButton("OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {
															// API level 14 or higher gets one installer URL and
															// older devices get another. The handlers for lists
															// two and three use only the first URL, with no
															// level check.
															if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
																final String url = "http://download.macromedia.com/pub/flashplayer/installers/archive/android/11.1.115.17/install_flash_player_ics.apk";
																Intent k = new Intent(
																		Intent.ACTION_VIEW);
																k.setData(Uri
																		.parse(url));
																startActivity(k);
															} else {
																final String url = "http://download.macromedia.com/pub/flashplayer/installers/archive/android/11.1.111.73/install_flash_player_pre_ics.apk";
																Intent k = new Intent(
																		Intent.ACTION_VIEW);
																k.setData(Uri
																		.parse(url));
																startActivity(k);
															}

														}
													});
									alertDialog2.setIcon(R.drawable.tv);
									alertDialog2.show();
								} else {
									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									// The stripped URL is passed as the intent's data to
									// WebViewActivity.
									Intent intent = new Intent(
											getBaseContext(),
											WebViewActivity.class);
									intent.setData(Uri.parse(videoUrl));
									startActivity(intent);
								}

							} else if (lurl1s[z].substring(0, 3)
									.equalsIgnoreCase("zzz")) {
								if (isPackageExists("com.wondershare.player")) {

									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									Intent wonderIntent = new Intent(
											Intent.ACTION_VIEW);
									// An explicit component sends the intent straight to that
									// player's main activity without a chooser.
									wonderIntent
											.setComponent(new ComponentName(
													// wondershare
													"com.wondershare.player",
													"com.wondershare.player.MainActivity"));
									wonderIntent.setData(Uri.parse(videoUrl));
									startActivity(wonderIntent);
								} else {
									AlertDialog alertDialog3;
									alertDialog3 = new AlertDialog.Builder(
											context).create();
									alertDialog3
											.setTitle("Installation du Wondershare");
									alertDialog3
											.setMessage("L'installation du Wondershare est necessaire");

									alertDialog3
											.setButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															try {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("market://details?id=com.wondershare.player")));

															} catch (android.content.ActivityNotFoundException anfe) {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("http://play.google.com/store/apps/details?id=com.wondershare.player")));

															}
														}
													});
									alertDialog3.setIcon(R.drawable.tv);
									alertDialog3.show();
								}

							} else {
								// MX Player

								if (lurl1s[z]
										.substring(0, 4)
										.equalsIgnoreCase(
												"http")) {

									// A case-insensitive "http" prefix gets the HLS MIME type
									// application/x-mpegURL. Other URLs are sent with data only,
									// so the receiver works out the type itself.
									i.setDataAndType(Uri.parse(videoUrl),
											"application/x-mpegURL");

								} else {

									i.setData(Uri.parse(videoUrl));
								}
								// The row's display name travels as the "title" extra, taken from
								// names at the same index z.
								i.putExtra("title", names[z]);

								i.putExtra("secure_uri", true);

								// setPackage together with setClassName pins the intent to one
								// activity of the player. startActivity throws
								// ActivityNotFoundException when that package is absent.
								i.setPackage("com.mxtech.videoplayer.ad");

								i.setClassName("com.mxtech.videoplayer.ad",
										"com.mxtech.videoplayer.ad.ActivityScreen");

								startActivity(i);
							}

						}
					}
				}

			}
		});
		// The second list follows the same scheme as the first, with its own placeholder text and
		// its own fallback page.
		listView2 = (ListView) findViewById(R.id.listView2);
		String[] names2_d = { "Telechargez la nouvelle version" };
		if (lch2.size() == 0) {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names2_d);
			listView2.setAdapter(adapter1);
		} else {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names2);
			listView2.setAdapter(adapter1);
		}

		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String[] lurl2s = lurl2.toArray(new String[lurl2.size()]);
				// With no URLs, position 0 opens the feed site's root page.
				if (lurl2.size() == 0) {
					if (position == 0) {

						String videoUrl = "http://channelbox.example";

						Intent k = new Intent(Intent.ACTION_VIEW);
						k.setData(Uri.parse(videoUrl));
						startActivity(k);

					}
				} else {
					for (int z = 0; z < lurl2.size(); z++) {
						if (position == z) {
							String videoUrl = lurl2s[z];

							Intent i = new Intent(Intent.ACTION_VIEW);

							if (lurl2s[z].substring(0, 3).equalsIgnoreCase(
									"xxx")) {

								if (videoUrl != "") {
									videoUrl = videoUrl.substring(3);
								}
								Intent k = new Intent(Intent.ACTION_VIEW);
								k.setData(Uri.parse(videoUrl));
								startActivity(k);

							} else if (lurl2s[z].substring(0, 3)
									.equalsIgnoreCase("yyy")) {
								if (!isPackageExists("com.adobe.flashplayer.FlashExpandableFileChooser")
										&& !isPackageExists("com.adobe.flashplayer")) {
									AlertDialog alertDialog2;
									alertDialog2 = new AlertDialog.Builder(
											context).create();
									alertDialog2
											.setTitle("Flash Player is required");
									alertDialog2
											.setMessage("Flash Player is required. Please install it and then go back to Channel Box");

									alertDialog2
											.setButton("OK",
													new DialogInterface.OnClickListener() {
														// Unlike the first list, this dialog opens the same
														// installer URL whatever the API level.
														public void onClick(
																DialogInterface dialog,
																int which) {

															final String url = "http://download.macromedia.com/pub/flashplayer/installers/archive/android/11.1.115.17/install_flash_player_ics.apk";
															Intent k = new Intent(
																	Intent.ACTION_VIEW);
															k.setData(Uri
																	.parse(url));
															startActivity(k);
														}
													});
									alertDialog2.setIcon(R.drawable.tv);
									alertDialog2.show();
								} else {
									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									Intent intent = new Intent(
											getBaseContext(),
											WebViewActivity.class);
									intent.setData(Uri.parse(videoUrl));
									startActivity(intent);
								}

							} else if (lurl2s[z].substring(0, 3)
									.equalsIgnoreCase("zzz")) {
								if (isPackageExists("com.wondershare.player")) {
									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									Intent wonderIntent = new Intent(
											Intent.ACTION_VIEW);
									wonderIntent
											.setComponent(new ComponentName(
													// wondershare
													"com.wondershare.player",
													"com.wondershare.player.MainActivity"));
									wonderIntent.setData(Uri.parse(videoUrl));
									startActivity(wonderIntent);
								} else {
									AlertDialog alertDialog3;
									alertDialog3 = new AlertDialog.Builder(
											context).create();
									alertDialog3
											.setTitle("Installation du Wondershare");
									alertDialog3
											.setMessage("L'installation de Wondershare est necessaire");

									alertDialog3
											.setButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															try {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("market://details?id=com.wondershare.player")));

															} catch (android.content.ActivityNotFoundException anfe) {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("http://play.google.com/store/apps/details?id=com.wondershare.player")));

															}
														}
													});
									alertDialog3.setIcon(R.drawable.tv);
									alertDialog3.show();
								}
							} else {
								// MX Player

								if (lurl2s[z]
										.substring(0, 4)
										.equalsIgnoreCase(
												"http")) {

									i.setDataAndType(Uri.parse(videoUrl),
											"application/x-mpegURL");

								} else {

									i.setData(Uri.parse(videoUrl));
								}
								// The title comes from names2, the names of the second list.
								i.putExtra("title", names2[z]);

								i.putExtra("secure_uri", true);

								i.setPackage("com.mxtech.videoplayer.ad");

								i.setClassName("com.mxtech.videoplayer.ad",
										"com.mxtech.videoplayer.ad.ActivityScreen");

								startActivity(i);
							}
						}
					}

				}
			}
		});

		// The third list repeats the scheme; its fallback row opens the same fixed page as the
		// first list.
		listView3 = (ListView) findViewById(R.id.listView3);
		String[] names3_d = { "Please check your internet" };
		if (lch3.size() == 0) {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names3_d);
			listView3.setAdapter(adapter1);
		} else {
			ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, names3);
			listView3.setAdapter(adapter1);
		}

		listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String[] lurl3s = lurl3.toArray(new String[lurl3.size()]);

				if (lurl3.size() == 0) {
					if (position == 0) {

						String videoUrl = "http://www.facebook.com/ChannelBoxPage";

						Intent k = new Intent(Intent.ACTION_VIEW);
						k.setData(Uri.parse(videoUrl));
						startActivity(k);

					}
				} else {
					for (int z = 0; z < lurl3.size(); z++) {
						if (position == z) {
							String videoUrl = lurl3s[z];

							Intent i = new Intent(Intent.ACTION_VIEW);

							if (lurl3s[z].substring(0, 3).equalsIgnoreCase(
									"xxx")) {

								if (videoUrl != "") {
									videoUrl = videoUrl.substring(3);
								}

								Intent k = new Intent(Intent.ACTION_VIEW);
								k.setData(Uri.parse(videoUrl));
								startActivity(k);

							} else if (lurl3s[z].substring(0, 3)
									.equalsIgnoreCase("yyy")) {
								if (!isPackageExists("com.adobe.flashplayer.FlashExpandableFileChooser")
										&& !isPackageExists("com.adobe.flashplayer")) {
									AlertDialog alertDialog2;
									alertDialog2 = new AlertDialog.Builder(
											context).create();
									alertDialog2
											.setTitle("Flash Player is required");
									alertDialog2
											.setMessage("Flash Player is required. Please install it and then go back to Channel Box");

									alertDialog2
											.setButton("OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															// Same single installer URL as the second list, with
															// no API level check.
															final String url = "http://download.macromedia.com/pub/flashplayer/installers/archive/android/11.1.115.17/install_flash_player_ics.apk";
															Intent k = new Intent(
																	Intent.ACTION_VIEW);
															k.setData(Uri
																	.parse(url));
															startActivity(k);
														}
													});
									alertDialog2.setIcon(R.drawable.tv);
									alertDialog2.show();
								} else {
									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									Intent intent = new Intent(
											getBaseContext(),
											WebViewActivity.class);
									intent.setData(Uri.parse(videoUrl));
									startActivity(intent);
								}

							} else if (lurl3s[z].substring(0, 3)
									.equalsIgnoreCase("zzz")) {
								if (isPackageExists("com.wondershare.player")) {
									if (videoUrl != "") {
										videoUrl = videoUrl.substring(3);
									}
									Intent wonderIntent = new Intent(
											Intent.ACTION_VIEW);
									wonderIntent
											.setComponent(new ComponentName(
													// wondershare
													"com.wondershare.player",
													"com.wondershare.player.MainActivity"));
									wonderIntent.setData(Uri.parse(videoUrl));
									startActivity(wonderIntent);
								} else {
									AlertDialog alertDialog3;
									alertDialog3 = new AlertDialog.Builder(
											context).create();
									alertDialog3
											.setTitle("Installation du Wondershare");
									alertDialog3
											.setMessage("L'installation du Wondershare est necessaire");

									alertDialog3
											.setButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															try {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("market://details?id=com.wondershare.player")));

															} catch (android.content.ActivityNotFoundException anfe) {
																startActivity(new Intent(
																		Intent.ACTION_VIEW,
																		Uri.parse("http://play.google.com/store/apps/details?id=com.wondershare.player")));

															}
														}
													});
									alertDialog3.setIcon(R.drawable.tv);
									alertDialog3.show();
								}
							} else {
								// MX Player

								if (lurl3s[z]
										.substring(0, 4)
										.equalsIgnoreCase(
												"http")) {

									i.setDataAndType(Uri.parse(videoUrl),
											"application/x-mpegURL");

								} else {

									i.setData(Uri.parse(videoUrl));
								}
								// The title comes from names3 at the same index as the URL.
								i.putExtra("title", names3[z]);

								i.putExtra("secure_uri", true);

								i.setPackage("com.mxtech.videoplayer.ad");

								i.setClassName("com.mxtech.videoplayer.ad",
										"com.mxtech.videoplayer.ad.ActivityScreen");

								startActivity(i);
							}
						}

					}
				}

			}

		});

	}

	/**
	 * Repeats the player install check when the activity returns from being stopped. Unlike the
	 * dialog in onCreate, OK here does not finish the activity.
	 */
	public void onRestart() {
		super.onRestart();
		// MX Player
		if (!isPackageExists("com.mxtech.videoplayer.ad")) {
			AlertDialog alertDialog1;
			alertDialog1 = new AlertDialog.Builder(DiffViewFlowExample.this)
					.create();
			alertDialog1.setTitle("Installation de MX Player");
			alertDialog1.setMessage("L'installation de MX Player est necessaire");

			alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));

					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));

					}

				}
			});
			alertDialog1.setIcon(R.drawable.tv);
			alertDialog1.show();
		}
	}

	/**
	 * onResume runs after onCreate on first launch and after onRestart on return, so with the
	 * player absent, each of those paths shows its own dialog.
	 */
	public void onResume() {
		super.onResume();
		// MX Player
		if (!isPackageExists("com.mxtech.videoplayer.ad")) {
			AlertDialog alertDialog1;
			alertDialog1 = new AlertDialog.Builder(DiffViewFlowExample.this)
					.create();
			alertDialog1.setTitle("Installation de MX Player");
			alertDialog1.setMessage("L'installation de MX Player est n\u00c3\u00af\u00c2\u00bf\u00c2\u00bdcessaire");

			alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));

					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));

					}

				}
			});
			alertDialog1.setIcon(R.drawable.tv);
			alertDialog1.show();
		}
	}

	/**
	 * The stored counter decides which provider shows an interstitial. With nothing stored, opens
	 * is -1, and -1 % 2 is -1 in Java, so MobileCore is used and 0 is stored. The next press reads
	 * 0 and shows the smartwall, then 1 goes to MobileCore, 2 to the smartwall, and so on.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences sp = getSharedPreferences("your_prefs",
				Context.MODE_PRIVATE);
		opens = sp.getInt("Number_Opens", -1); /* get the value. -1 is the default */

		// super.onBackPressed runs only when showCachedAd throws. Otherwise the activity stays
		// open behind the ad.
		if (opens == 0) {
			try {
				main.showCachedAd(AdConfig.AdType.smartwall);
			} catch (Exception e) {
				super.onBackPressed();
			}

		}

		else {

			if (opens % 2 == 0) {
				try {
					main.showCachedAd(AdConfig.AdType.smartwall);
				} catch (Exception e) {
					super.onBackPressed();
				}
			} else {
				// The activity closes only when MobileCore calls onConfirmation.
				MobileCore.showInterstitial(this,
						MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT, new CallbackResponse() {

							@Override
							public void onConfirmation(CallbackResponse.TYPE type) {
								DiffViewFlowExample.this.finish();

							}
						});

			}
		}
		// The count is incremented and saved on every press, whichever branch ran. commit writes
		// synchronously before returning.
		opens++;

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("Number_Opens", opens); /* sets the value */
		editor.commit();

		Log.d("oppa", Integer.toString(opens));

	}

	/**
	 * The framework calls this only for configuration changes the manifest declares as handled; it
	 * then locks the screen to portrait.
	 */
	@Override
	public void onConfigurationChanged(Configuration myConfig) {

		super.onConfigurationChanged(myConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Pairs with the activityStart call in onCreate for analytics session tracking.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Stop Google Analytics
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Has an empty body, so clicks routed to this listener do nothing.
	 */
	@Override
	public void onClick(View view) {

	}

	/* AdServer Listener */
	@Override
	public void onAdLoadedListener() {

	}

	/**
	 * Like onAdLoadedListener, this and the remaining AdListener callbacks other than onAdError
	 * have empty bodies, so those ad events cause no action here.
	 */
	@Override
	public void onAdExpandedListner() {

	}

	@Override
	public void onCloseListener() {

	}

	@Override
	public void onAdError(String error) {
		// Logs a fixed message and ignores the error text it receives.
		Log.i("sybsyb","Error ad");

	}

	@Override
	public void onAdClickedListener() {

	}

	@Override
	public void noAdListener() {

	}

	@Override
	public void onAdLoadingListener() {

	}

	@Override
	public void onIntegrationError(String error) {

	}

	@Override
	public void onAdShowing() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdCached(AdConfig.AdType adType) {

	}

}
