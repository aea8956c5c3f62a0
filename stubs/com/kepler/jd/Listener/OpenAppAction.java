// Stand-in for JD's Kepler SDK: the state of a page opening in the JD app.
package com.kepler.jd.Listener;

public interface OpenAppAction {

	void onStatus(int status);
}
