// Stand-in for JD's Kepler SDK: it is started with an app key and secret. A page opens by
// starting a VIEW Intent whose extras name the page, what it shows and whether it is the web page (from
// the Application the SDK was started for) or the JD app's (from the caller's Context). The cart is kept
// here. Sign-in signs nobody in by itself: login fails unless a test has given it an account.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeplerApiManager {

	private static final KeplerApiManager service = new KeplerApiManager();
	private static Application application;

	private final Map<String, Integer> cart = new LinkedHashMap<>();
	private String account;

	public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
		boolean keyed = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(keySecret);
		KeplerApiManager.application = keyed ? application : null;
		if (keyed) {
			listener.onSuccess();
		} else {
			listener.onFailure();
		}
	}

	public static KeplerApiManager getWebViewService() {
		return service;
	}

	/** For tests: the JD account that login signs in; null for none. */
	public void setAccount(String account) {
		this.account = account;
	}

	public void login(Activity activity, LoginListener listener) {
		if (account == null) {
			listener.authFailed(1);
		} else {
			listener.authSuccess();
		}
	}

	public void cancelAuth(Context context) {
		account = null;
	}

	public void add2Cart(Activity activity, String[] skus, int[] nums, ActionCallBck callBck) {
		for (int i = 0; i < skus.length; i++) {
			if (TextUtils.isEmpty(skus[i]) || nums[i] < 1) {
				callBck.onErrCall(2, "no sku, or a count below 1");
				return;
			}
		}
		for (int i = 0; i < skus.length; i++) {
			cart.merge(skus[i], nums[i], Integer::sum);
		}
		callBck.onDateCall(0, new JSONObject(cart).toString());
	}

	public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter) {
		open(application, true, "url", "url", url);
	}

	public void openItemDetailsWebViewPage(String sku, KeplerAttachParameter parameter) {
		open(application, true, "detail", "sku", sku);
	}

	public void openOrderListWebViewPage(KeplerAttachParameter parameter) {
		open(application, true, "orderList", null, null);
	}

	public void openNavigationWebViewPage(KeplerAttachParameter parameter) {
		open(application, true, "navigation", null, null);
	}

	public void openSearchWebViewPage(String searchKey, KeplerAttachParameter parameter) {
		open(application, true, "search", "searchKey", searchKey);
	}

	public void openCartWebViewPage(KeplerAttachParameter parameter) {
		open(application, true, "cart", null, null);
	}

	public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action,
			int timeout) throws JSONException {
		open(context, false, "url", "url", url);
	}

	public void openItemDetailsPage(String sku, KeplerAttachParameter parameter, Context context, OpenAppAction action,
			int timeout) throws JSONException {
		open(context, false, "detail", "sku", sku);
	}

	public void openOrderListPage(KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout)
			throws JSONException {
		open(context, false, "orderList", null, null);
	}

	public void openNavigationPage(KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout)
			throws JSONException {
		open(context, false, "navigation", null, null);
	}

	public void openSearchPage(String searchKey, KeplerAttachParameter parameter, Context context, OpenAppAction action,
			int timeout) throws JSONException {
		open(context, false, "search", "searchKey", searchKey);
	}

	public void openCartPage(KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout)
			throws KeplerBufferOverflowException, JSONException {
		open(context, false, "cart", null, null);
	}

	/** Opens the page with what it shows (the URL, sku or search key) under its name; from null, before init, nothing opens. */
	private static void open(Context from, boolean web, String page, String name, String value) {
		if (from == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("page", page).putExtra("web", web);
		if (name != null) {
			intent.putExtra(name, value);
		}
		from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
