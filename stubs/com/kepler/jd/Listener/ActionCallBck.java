// Stand-in for JD's Kepler SDK: the answer of a cart action.
package com.kepler.jd.Listener;

public interface ActionCallBck {

	boolean onDateCall(int code, String data);

	boolean onErrCall(int code, String msg);
}
