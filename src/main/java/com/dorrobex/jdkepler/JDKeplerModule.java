/*
 * Exposes Kepler SDK actions to script code through its jsmethod_ entry points: starting the SDK,
 * logging in and out, opening shopping pages and adding one item to the cart. The key pair is read
 * from the host's feature configuration when the module is built, and jsmethod_init passes it to
 * asynchronous SDK initialisation. Each page-opening method reads the shared useH5 flag, which
 * jsmethod_openByH5 sets, and uses it to choose between a web view page and the app-based page
 * call. Replies go back as JSON through the UZModuleContext: init returns a "status" flag, while
 * login and add-to-cart return a "success" flag.
 */
package com.dorrobex.jdkepler;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class JDKeplerModule extends UZModule {

	/**
	 * Shared by every open* method and true by default, so pages open in a web view until
	 * jsmethod_openByH5 passes h5 as false.
	 */
	private boolean useH5 = true;
	/**
	 * Field initialisers run after super(webView), so each module instance reads these values
	 * once, at construction; only jsmethod_init uses them.
	 */
	private String appKey = getFeatureValue("jdKepler", "appKey_android"); // 京东APP_KEY
	private String keySecret = getFeatureValue("jdKepler", "appSecret_android"); // 京东appSecret_android

	public JDKeplerModule(UZWebView webView) {
		super(webView);
	}

	/**
	 * Initialises the SDK with the application context and answers only from the listener,
	 * possibly after this method returns. Both outcomes go through success(), carrying {"status":
	 * true} or {"status": false}, so callers must test the flag rather than wait for an error
	 * callback.
	 */
	public void init(final UZModuleContext uzContext, String appKey, String keySecret) {
		KeplerApiManager.asyncInitSdk((Application) context().getApplicationContext(), appKey, keySecret,
				new AsyncInitListener() {
					@Override
					public void onSuccess() {
						Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
						JSONObject ret = new JSONObject();
						try {
							ret.put("status", true);
							uzContext.success(ret, false);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure() {
						Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
						JSONObject ret = new JSONObject();
						try {
							ret.put("status", false);
							uzContext.success(ret, false);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Takes no script parameters; it always uses the key pair read from the feature configuration.
	 */
	public void jsmethod_init(final UZModuleContext uzContext) {
		init(uzContext, appKey, keySecret);
	}

	/**
	 * Casts context() to Activity, so the host context must be an Activity. On failure the error
	 * code is only logged, and the script receives just {"success": false}.
	 */
	public void jsmethod_login(final UZModuleContext uzContext) {
		LoginListener mLoginListener = new LoginListener() {
			@Override
			public void authSuccess() {
				callback(uzContext, true);
			}

			@Override
			public void authFailed(int errorCode) {
				Log.i("debug", "errorCode : " + errorCode);
				callback(uzContext, false);
			}
		};
		KeplerApiManager.getWebViewService().login((Activity) context(), mLoginListener);
	}

	/**
	 * Reply helper for login, which wraps the outcome as {"success": true|false}.
	 */
	public void callback(UZModuleContext uzContext, boolean success) {
		JSONObject ret = new JSONObject();
		try {
			ret.put("success", success);
			uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void jsmethod_cancelAuth(final UZModuleContext uzContext) {
		KeplerApiManager.getWebViewService().cancelAuth(context());
	}

	/**
	 * Stores the h5 parameter, defaulting to true when it is absent. The value applies to every
	 * later open call on this instance, and this method sends no reply.
	 */
	public void jsmethod_openByH5(final UZModuleContext uzContext) {
		useH5 = uzContext.optBoolean("h5", true);
	}

	/**
	 * With useH5 the url opens in a web view page. Otherwise openJDUrlPage gets the context, a
	 * status listener that does nothing, and 3000 as its last argument.
	 */
	public void jsmethod_openPage(final UZModuleContext uzModuleContext) {
		String url = uzModuleContext.optString("url");
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		if (useH5) {
			KeplerApiManager.getWebViewService().openJDUrlWebViewPage(url, parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openJDUrlPage(url, parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses the same web-view-or-app split as jsmethod_openPage, keyed by the sku parameter.
	 */
	public void jsmethod_openDetail(final UZModuleContext uzModuleContext) {
		String sku = uzModuleContext.optString("sku");
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		if (useH5) {
			KeplerApiManager.getWebViewService().openItemDetailsWebViewPage(sku, parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openItemDetailsPage(sku, parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads no parameters; only the useH5 flag selects which call is made.
	 */
	public void jsmethod_openOrderList(final UZModuleContext uzModuleContext) {
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		if (useH5) {
			KeplerApiManager.getWebViewService().openOrderListWebViewPage(parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openOrderListPage(parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads no parameters; it follows the same two-path pattern as jsmethod_openOrderList.
	 */
	public void jsmethod_openNav(final UZModuleContext uzModuleContext) {
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		if (useH5) {
			KeplerApiManager.getWebViewService().openNavigationWebViewPage(parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openNavigationPage(parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The searchKey parameter goes unchanged to whichever search call useH5 selects.
	 */
	public void jsmethod_openSearch(final UZModuleContext uzContext) {
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		String searchKey = uzContext.optString("searchKey");
		if (useH5) {
			KeplerApiManager.getWebViewService().openSearchWebViewPage(searchKey, parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openSearchPage(searchKey, parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On the app path, openCartPage can also throw KeplerBufferOverflowException, so it has a
	 * catch alongside the JSONException one.
	 */
	public void jsmethod_openShoppingCart(final UZModuleContext uzContext) {
		KeplerAttachParameter parameter = new KeplerAttachParameter();
		if (useH5) {
			KeplerApiManager.getWebViewService().openCartWebViewPage(parameter);
		} else {
			try {
				KeplerApiManager.getWebViewService().openCartPage(parameter, context(), new OpenAppAction() {
					@Override
					public void onStatus(int status) {

					}
				}, 3000);
			} catch (KeplerBufferOverflowException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Wraps one sku and a count (default 1) into one-element arrays, because add2Cart takes
	 * arrays. For example, sku "100" with no num sends skus ["100"] and nums [1].
	 */
	public void jsmethod_addToCart(final UZModuleContext uzModuleContext) {
		String sku = uzModuleContext.optString("sku");
		int num = uzModuleContext.optInt("num", 1);
		String[] skus = new String[1];
		skus[0] = sku;
		int[] nums = new int[1];
		nums[0] = num;
		 KeplerApiManager.getWebViewService().add2Cart((Activity) context(), skus,nums,
				 new ActionCallBck() {
                      @Override
                      public boolean onDateCall(int i, String s) {
						  JSONObject ret = new JSONObject();
						  try {
							  ret.put("success", true);
							  uzModuleContext.success(ret, false);
						  } catch (JSONException e) {
							  e.printStackTrace();
						  }
                          return  false;
                      }
                      @Override
                      public boolean onErrCall(int code, String s) {
						  JSONObject ret = new JSONObject();
						  JSONObject err = new JSONObject();
						  try {
							  ret.put("success", false);
							  err.put("code", code);
							  uzModuleContext.error(ret,err, false);
						  } catch (JSONException e) {
							  e.printStackTrace();
						  }
                          return  false;
                      }
                  });
	}

}
