// Stand-in for the APICloud engine's UZModule: the base of a native module, created with the page's
// UZWebView; it gives the page's Activity and the app's config.xml features.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	private final UZWebView webView;

	public UZModule(UZWebView webView) {
		this.webView = webView;
	}

	public Context context() {
		return webView.activity;
	}

	public Activity activity() {
		return webView.activity;
	}

	/** The value of the param of the feature in config.xml, or null when it has none. */
	public String getFeatureValue(String feature, String param) {
		return webView.features.get(feature + "/" + param);
	}
}
