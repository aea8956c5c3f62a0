// Stand-in for JD's Kepler SDK: the answer of KeplerApiManager.asyncInitSdk.
package com.kepler.jd.Listener;

public interface AsyncInitListener {

	void onSuccess();

	void onFailure();
}
