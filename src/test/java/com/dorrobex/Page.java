package com.dorrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.StringReader;

/** The engine's part in the tests: a page of an app with the given config.xml features, and calls that keep their callback's answer. */
public class Page {

	public final Activity activity = Robolectric.setupActivity(Activity.class);
	public final UZWebView webView;
	public JSONObject ret;
	public JSONObject err;

	public Page(String features) throws Exception {
		// The features are wrapped in one root element so that several of them parse as a single
		// XML document.
		webView = new UZWebView(activity, new StringReader("<widget>" + features + "</widget>"));
	}

	public UZModuleContext call(String params) throws Exception {
		// Both fields are cleared so that a callback that never fires leaves null rather than the
		// previous call's answer. assertNull(page.err) depends on this.
		ret = err = null;
		return new UZModuleContext(new JSONObject(params), (ret, err) -> {
			this.ret = ret;
			this.err = err;
		});
	}

	/** The next page that was opened, or null. */
	public Intent opened() {
		// Each call takes the next started Intent off Robolectric's queue, so repeated calls walk
		// through the pages in the order they opened.
		return shadowOf(activity.getApplication()).getNextStartedActivity();
	}
}
