// Stand-in for the APICloud engine's UZModuleContext: one JavaScript call of a module's method, with
// its parameters and its callback function(ret, err).
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

	/** The page's function(ret, err). */
	public interface Callback {
		void call(JSONObject ret, JSONObject err);
	}

	private final JSONObject params;
	private final Callback callback;

	public UZModuleContext(JSONObject params, Callback callback) {
		this.params = params;
		this.callback = callback;
	}

	public String optString(String name) {
		return params.optString(name);
	}

	public boolean optBoolean(String name, boolean fallback) {
		return params.optBoolean(name, fallback);
	}

	public int optInt(String name, int fallback) {
		return params.optInt(name, fallback);
	}

	public void success(JSONObject ret, boolean delete) {
		callback.call(ret, null);
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		callback.call(ret, err);
	}
}
