/*
 * Shows the webview layout and loads, with JavaScript on, the URL carried as the starting intent's
 * data; FeedTest shows Flash rows opening here once the flash package is installed.
 */
package org.taptwo.android.widget.viewflow.example;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.cyterel.sybla.R;

public class WebViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getDataString());
	}
}
