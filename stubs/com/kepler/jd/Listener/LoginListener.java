// Stand-in for JD's Kepler SDK: the answer of a JD sign-in.
package com.kepler.jd.Listener;

public interface LoginListener {

	void authSuccess();

	void authFailed(int errorCode);
}
