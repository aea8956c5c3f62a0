/*
 * Bridges script calls from a UZWebView page to the Alibaba Baichuan trade SDK and returns results
 * as JSON objects. Each jsmethod_ entry point reads its arguments from the UZModuleContext, calls
 * the SDK, and answers through that context's success callback, reporting failures with status
 * false rather than through a separate error path. Setup through jsmethod_initsdk is expected
 * before the login, session and page-opening calls, which all go through SDK singletons or static
 * entry points. The only state held by the module is the back URL read from the feature
 * configuration, which every page-opening method attaches to its show parameters. The page-opening
 * methods build the same show and affiliate parameters, differ in page, business code and extra
 * parameters, and send the script no reply, only logging the outcome.
 */
package com.dorrobex.AlibcSDK;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlibcSDK extends UZModule {

	/**
	 * Read once, when the field initialisers run during construction, from the "urlScheme" value
	 * of the "uzkAlibc" feature; every page-opening method passes it to setBackUrl, so a changed
	 * scheme only takes effect in a new module instance.
	 */
	private String BACK_URL = getFeatureValue("uzkAlibc", "urlScheme");

	public AlibcSDK(UZWebView webView) {

		super(webView);
	}

	/**
	 * Starts asynchronous SDK setup with the application object derived from the module's context;
	 * the reply arrives later from one of the two callbacks, both through success with the second
	 * argument true.
	 */
	public void jsmethod_initsdk(final UZModuleContext param) {
		Context context = this.context();
		Application application = null;
		// The context must be an Activity or an Application: an Activity is asked for its
		// Application, and anything else is cast directly, which throws ClassCastException for any
		// other Context type.
		if (context instanceof Activity)
		{
			application = ((Activity) context).getApplication();
		}
		else {
			application = (Application) context;
		}
		AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
			/**
			 * 初始化成功回调
			 */
			@Override
			public void onSuccess() {
				JSONObject ret = new JSONObject();
				
				// If a put throws, the stack trace is printed and the partly filled object is
				// still sent.
				try {
					ret.put("status", true);
					ret.put("msg", "初始化成功");
				} catch (JSONException e) {

					e.printStackTrace();
				}
				param.success(ret, true);
			}

			/**
			 * 初始化失败回调
			 * @param code 错误码
			 * @param msg 错误信息
			 */
			@Override
			public void onFailure(int code, String msg) {
				JSONObject ret = new JSONObject();
				
				try {
					ret.put("status", false);
					ret.put("msg", msg);
					ret.put("code", code);
				} catch (JSONException e) {

					e.printStackTrace();
				}
				// Failure is still delivered through success, so the script must check status;
				// code and msg are passed on from the SDK unchanged.
				param.success(ret, true);
			}
		});
	}

	/**
	 * Returns the current session at once when a user is already logged in, otherwise shows the
	 * SDK login and replies from its callback; both success paths send the same ten session fields
	 * under "data".
	 */
	public void jsmethod_tblogin(final UZModuleContext moduleContext){
		//1.获取阿里百川登录SDK
		AlibcLogin alibcLogin = AlibcLogin.getInstance();
		//2.检查是否登录
		boolean islogin=AlibcLogin.getInstance().isLogin();
		// isLogin is checked once, and the branch below then reads the session without checking it
		// again.
		if(islogin)
		{
			//获取用户信息
			JSONObject ret = new JSONObject();
			JSONObject data = new JSONObject();
			try {
				ret.put("status", true);
				ret.put("msg", "登录成功");

				// getSession is called again for each field, so every value is read from whatever
				// session the login singleton holds at that moment.
				data.put("openid", AlibcLogin.getInstance().getSession().openId);
				data.put("nick", AlibcLogin.getInstance().getSession().nick);
				data.put("avatarUrl", AlibcLogin.getInstance().getSession().avatarUrl);
				data.put("openSid", AlibcLogin.getInstance().getSession().openSid);
				data.put("havanaSsoToken", AlibcLogin.getInstance().getSession().havanaSsoToken);
				data.put("ssoToken", AlibcLogin.getInstance().getSession().ssoToken);
				data.put("topAccessToken", AlibcLogin.getInstance().getSession().topAccessToken);
				data.put("topAuthCode", AlibcLogin.getInstance().getSession().topAuthCode);
				data.put("userid", AlibcLogin.getInstance().getSession().userid);
				data.put("topExpireTime", AlibcLogin.getInstance().getSession().topExpireTime);
				
				ret.put("data", data);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleContext.success(ret, true);
			// TAG is the static import from ContentValues, so these log lines carry that class's
			// tag rather than one for this module.
			Log.i(TAG, "获取用户信息: "+ AlibcLogin.getInstance().getSession().nick);
		}
		else {
			//3.执行登录
			alibcLogin.showLogin(new AlibcLoginCallback() {
				// Runs after the SDK login completes; the callback's own openId and userNick
				// arguments are not used, and every field is read from the session instead.
				@Override
				public void onSuccess(int loginResult, String openId, String userNick) {
					//登录成功，返回用户信息
					JSONObject ret = new JSONObject();
					JSONObject data = new JSONObject();
					try {
						ret.put("status", true);
						ret.put("msg", "登录成功");

						data.put("openid", AlibcLogin.getInstance().getSession().openId);
						data.put("nick", AlibcLogin.getInstance().getSession().nick);
						data.put("avatarUrl", AlibcLogin.getInstance().getSession().avatarUrl);
						data.put("openSid", AlibcLogin.getInstance().getSession().openSid);
						data.put("havanaSsoToken", AlibcLogin.getInstance().getSession().havanaSsoToken);
						data.put("ssoToken", AlibcLogin.getInstance().getSession().ssoToken);
						data.put("topAccessToken", AlibcLogin.getInstance().getSession().topAccessToken);
						data.put("topAuthCode", AlibcLogin.getInstance().getSession().topAuthCode);
						data.put("userid", AlibcLogin.getInstance().getSession().userid);
						data.put("topExpireTime", AlibcLogin.getInstance().getSession().topExpireTime);

						ret.put("data", data);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(ret, true);
					Log.i(TAG, "获取淘宝用户信息: "+ AlibcLogin.getInstance().getSession().nick);
				}

				@Override
				public void onFailure(int code, String msg) {
					//登录失败
					JSONObject ret = new JSONObject();
					// The SDK's code and msg are dropped here, so the script only sees status
					// false and a fixed message.
					try {
						ret.put("status", false);
						ret.put("msg", "登录失败");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					moduleContext.success(ret, true);
				}
			});
		}
	}

	/**
	 * Sends the same session payload as tblogin but never prompts: when no user is logged in it
	 * replies with status false and a fixed message.
	 */
	public void jsmethod_getuserinfo(UZModuleContext moduleContext){

		boolean islogin=AlibcLogin.getInstance().isLogin();
		if(islogin)
		{
			//获取用户信息
			JSONObject ret = new JSONObject();
			JSONObject data = new JSONObject();
			try {
				ret.put("status", true);
				ret.put("msg", "获取成功");

				data.put("openid", AlibcLogin.getInstance().getSession().openId);
				data.put("nick", AlibcLogin.getInstance().getSession().nick);
				data.put("avatarUrl", AlibcLogin.getInstance().getSession().avatarUrl);
				data.put("openSid", AlibcLogin.getInstance().getSession().openSid);
				data.put("havanaSsoToken", AlibcLogin.getInstance().getSession().havanaSsoToken);
				data.put("ssoToken", AlibcLogin.getInstance().getSession().ssoToken);
				data.put("topAccessToken", AlibcLogin.getInstance().getSession().topAccessToken);
				data.put("topAuthCode", AlibcLogin.getInstance().getSession().topAuthCode);
				data.put("userid", AlibcLogin.getInstance().getSession().userid);
				data.put("topExpireTime", AlibcLogin.getInstance().getSession().topExpireTime);

				ret.put("data", data);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleContext.success(ret, true);
			Log.i(TAG, "获取淘宝用户信息: "+ AlibcLogin.getInstance().getSession().nick);
		}
		else {
			JSONObject ret = new JSONObject();
			
			try {
				ret.put("status", false);
				ret.put("msg", "未登录");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleContext.success(ret, true);
		}
	}

	public void jsmethod_tblogout(final UZModuleContext moduleContext) {
		//1.获取阿里百川登录SDK
		AlibcLogin alibcLogin = AlibcLogin.getInstance();
		//调用登出
		alibcLogin.logout(new AlibcLoginCallback() {
			@Override
			public void onSuccess(int loginResult, String openId, String userNick) {
				//登出成功
				JSONObject ret = new JSONObject();

				try {
					ret.put("status", true);
					ret.put("msg", "登出成功");
				} catch (JSONException e) {

					e.printStackTrace();
				}
				moduleContext.success(ret, true);
			}

			// No reply is sent here, so a script waiting on tblogout gets nothing when logout
			// fails; only success produces a result.
			@Override
			public void onFailure(int code, String msg) {
				//登出失败时不回调
			}
		});
	}

	/**
	 * Opens a given URL through the SDK with affiliate ids taken from the script arguments; unlike
	 * the login methods it never calls success, so the script gets no reply and the trade outcome
	 * only reaches the log.
	 */
	public void jsmethod_tbopenurl(final UZModuleContext moduleContext){

		//1.准备参数

		String adzoneid = moduleContext.optString("adzoneid");
		String url = moduleContext.optString("url");
		String linkkey = moduleContext.optString("linkkey");
		String pid = moduleContext.optString("pid");

		//创建展示参数
		AlibcShowParams showParams = new AlibcShowParams();
		// Only "auto" selects OpenType.Auto; "native" and any other value select Native, so
		// opentype "h5" opens natively. Calling equals needs optString to return a non-null
		// string.
		String opentype = moduleContext.optString("opentype");
		if(opentype.equals("native")){
			showParams.setOpenType(OpenType.Native);
		}else if(opentype.equals("auto")){
			showParams.setOpenType(OpenType.Auto);
		}else{
			showParams.setOpenType(OpenType.Native);
		}
		// "h5" and "none" pick their own fail modes; "download" and every other value, such as an
		// empty string, fall back to the download fail mode.
		String nativeFailedMode = moduleContext.optString("nativeFailedMode");
		if(nativeFailedMode.equals("download")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}else if(nativeFailedMode.equals("h5")){	
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
		}else if(nativeFailedMode.equals("none")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
		}else{
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}
		// The linkkey argument is passed on unchanged as the client type.
		showParams.setClientType(linkkey);
		showParams.setBackUrl(BACK_URL);

		//2.通过URL打开页面
		// 设置要打开页面的联盟参数
		AlibcTaokeParams taokeParams=new AlibcTaokeParams("","","");
		taokeParams.setAdzoneid(adzoneid);
		taokeParams.setPid(pid);
		// An empty tracking map; no method here adds entries to it.
		Map<String, String> trackParams = new HashMap<>();

		// The web view and chrome clients are new default instances, so no custom page handling is
		// attached, and both trade callbacks only write to the SDK logger.
		AlibcTrade.openByUrl(activity(), "", url, null, new WebViewClient(),
				new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult tradeResult) {
						//打开电商组件，用户操作中成功信息回调
						AlibcLogger.i(TAG, "request success");
					}

					@Override
					public void onFailure(int code, String msg) {
						//打开电商组件，用户操作中错误信息回调
						AlibcLogger.e(TAG, "code=" + code + ", msg=" + msg);
					}
				});
	}

	/**
	 * Opens the item detail page for the "itemid" argument under business code "detail"; opentype
	 * and nativeFailedMode use the same defaults as tbopenurl, and no reply is sent to the script.
	 */
	public void jsmethod_tbopendetail(final UZModuleContext moduleContext){

		//1.准备参数
		String itemId = moduleContext.optString("itemid");
		String linkkey = moduleContext.optString("linkkey");
		String adzoneid = moduleContext.optString("adzoneid");
		String pid = moduleContext.optString("pid");

		//2.打开详情页面
		AlibcBasePage page = new AlibcDetailPage(itemId);
		//设置要打开页面的联盟参数
		AlibcTaokeParams taokeParams=new AlibcTaokeParams("","","");
		taokeParams.setAdzoneid(adzoneid);
		taokeParams.setPid(pid);
		Map<String, String> trackParams = new HashMap<>();
		//创建展示参数
		AlibcShowParams showParams = new AlibcShowParams();
		String opentype = moduleContext.optString("opentype");
		if(opentype.equals("native")){
			showParams.setOpenType(OpenType.Native);
		}else if(opentype.equals("auto")){
			showParams.setOpenType(OpenType.Auto);
		}else{
			showParams.setOpenType(OpenType.Native);
		}
		showParams.setClientType(linkkey);
		showParams.setBackUrl(BACK_URL);

		String nativeFailedMode = moduleContext.optString("nativeFailedMode");
		if(nativeFailedMode.equals("download")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}else if(nativeFailedMode.equals("h5")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
		}else if(nativeFailedMode.equals("none")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
		}else{
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}
		// The detail page object takes the place of a URL here; success and failure are only
		// logged.
		AlibcTrade.openByBizCode(activity(), page, null, new WebViewClient(),
				new WebChromeClient(), "detail", showParams,
				taokeParams, trackParams, new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult tradeResult) {
						AlibcLogger.i(TAG, "open detail page success");
					}

					@Override
					public void onFailure(int code, String msg) {
						AlibcLogger.e(TAG, "code=" + code + ", msg=" + msg);
					}
				});
	}

	/**
	 * Opens the shop page for "shopid" under business code "shop"; besides adzoneid and pid it
	 * sends sellerid and appkey as extra affiliate parameters.
	 */
	public void jsmethod_tbopenshop(final UZModuleContext moduleContext){

		//1.准备参数
		String shopId = moduleContext.optString("shopid");
		String linkkey = moduleContext.optString("linkkey");
		String adzoneid = moduleContext.optString("adzoneid");
		String pid = moduleContext.optString("pid");
		String sellerId = moduleContext.optString("sellerid");
		String appkey = moduleContext.optString("appkey");

		//2.打开商铺页面
		AlibcBasePage page = new AlibcShopPage(shopId);
		//设置要打开页面的联盟参数
		AlibcTaokeParams taokeParams=new AlibcTaokeParams("","","");
		taokeParams.setAdzoneid(adzoneid);
		taokeParams.setPid(pid);
		//添加扩展参数
		taokeParams.extraParams = new HashMap<String, String>();
		// Extra keys use different spellings from the arguments: "sellerid" is stored as
		// "sellerId" and "appkey" as "taokeAppkey".
		taokeParams.extraParams.put("sellerId", sellerId);
		taokeParams.extraParams.put("taokeAppkey", appkey);
		Map<String, String> trackParams = new HashMap<>();
		//创建展示参数
		AlibcShowParams showParams = new AlibcShowParams();
		String opentype = moduleContext.optString("opentype");
		if(opentype.equals("native")){
			showParams.setOpenType(OpenType.Native);
		}else if(opentype.equals("auto")){
			showParams.setOpenType(OpenType.Auto);
		}else{
			showParams.setOpenType(OpenType.Native);
		}
		showParams.setClientType(linkkey);
		showParams.setBackUrl(BACK_URL);
		String nativeFailedMode = moduleContext.optString("nativeFailedMode");
		if(nativeFailedMode.equals("download")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}else if(nativeFailedMode.equals("h5")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
		}else if(nativeFailedMode.equals("none")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
		}else{
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}

		// As with the detail page, the outcome only goes to the SDK log and never to the script.
		AlibcTrade.openByBizCode(activity(), page, null, new WebViewClient(),
				new WebChromeClient(), "shop", showParams,
				taokeParams, trackParams, new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult tradeResult) {
						AlibcLogger.i(TAG, "open detail page success");
					}

					@Override
					public void onFailure(int code, String msg) {
						AlibcLogger.e(TAG, "code=" + code + ", msg=" + msg);
					}
				});
	}

	/**
	 * Opens the cart page, which takes no id, under business code "cart"; only appkey is added as
	 * an extra affiliate parameter, and opentype and nativeFailedMode fall back exactly as in the
	 * other page methods.
	 */
	public void jsmethod_tbopenmycart(final UZModuleContext moduleContext){
		//1.准备参数
		String linkkey = moduleContext.optString("linkkey");
		String adzoneid = moduleContext.optString("adzoneid");
		String pid = moduleContext.optString("pid");
		String appkey = moduleContext.optString("appkey");

		//2.打开购物车页面
		AlibcBasePage page = new AlibcMyCartsPage();
		//设置要打开页面的联盟参数
		AlibcTaokeParams taokeParams=new AlibcTaokeParams("","","");
		taokeParams.setAdzoneid(adzoneid);
		taokeParams.setPid(pid);
		//添加扩展参数
		taokeParams.extraParams = new HashMap<String, String>();
		// The same "taokeAppkey" key as the shop page, without a seller entry.
		taokeParams.extraParams.put("taokeAppkey", appkey);
		Map<String, String> trackParams = new HashMap<>();
		//创建展示参数
		AlibcShowParams showParams = new AlibcShowParams();
		String opentype = moduleContext.optString("opentype");
		if(opentype.equals("native")){
			showParams.setOpenType(OpenType.Native);
		}else if(opentype.equals("auto")){
			showParams.setOpenType(OpenType.Auto);
		}else{
			showParams.setOpenType(OpenType.Native);
		}
		showParams.setClientType(linkkey);
		showParams.setBackUrl(BACK_URL);
		String nativeFailedMode = moduleContext.optString("nativeFailedMode");
		if(nativeFailedMode.equals("download")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}else if(nativeFailedMode.equals("h5")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
		}else if(nativeFailedMode.equals("none")){
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
		}else{
			showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
		}

		// No reply reaches the script here either; the callbacks only log.
		AlibcTrade.openByBizCode(activity(), page, null, new WebViewClient(),
				new WebChromeClient(), "cart", showParams,
				taokeParams, trackParams, new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult tradeResult) {
						AlibcLogger.i(TAG, "open detail page success");
					}

					@Override
					public void onFailure(int code, String msg) {
						AlibcLogger.e(TAG, "code=" + code + ", msg=" + msg);
					}
				});
	}

}
