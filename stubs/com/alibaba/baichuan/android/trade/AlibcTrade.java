// Stand-in for Alibaba's Baichuan trade SDK: a trade page opens by starting a VIEW Intent on the
// given Activity, its address the page's URL, its extras what the show and taoke params give.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

	public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView, WebViewClient webViewClient,
			WebChromeClient webChromeClient, String bizCode, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
			Map<String, String> trackParams, AlibcTradeCallback callback) {
		openByUrl(activity, bizCode, page.url, webView, webViewClient, webChromeClient, showParams, taokeParams,
				trackParams, callback);
	}

	public static void openByUrl(Activity activity, String bizCode, String url, WebView webView, WebViewClient webViewClient,
			WebChromeClient webChromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
			Map<String, String> trackParams, AlibcTradeCallback callback) {
		if (AlibcTradeSDK.application != activity.getApplication()) {
			callback.onFailure(2, "AlibcTradeSDK is not started");
			return;
		}
		if (TextUtils.isEmpty(url)) {
			callback.onFailure(3, "no page to open");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
				.putExtra("bizCode", bizCode)
				.putExtra("openType", showParams.openType.name())
				.putExtra("nativeFailedMode", showParams.nativeOpenFailedMode.name())
				.putExtra("clientType", showParams.clientType)
				.putExtra("backUrl", showParams.backUrl)
				.putExtra("pid", taokeParams.pid)
				.putExtra("adzoneid", taokeParams.adzoneid)
				.putExtra("unionId", taokeParams.unionId);
		if (taokeParams.extraParams != null) {
			for (Map.Entry<String, String> extra : taokeParams.extraParams.entrySet()) {
				intent.putExtra(extra.getKey(), extra.getValue());
			}
		}
		activity.startActivity(intent);
		callback.onTradeSuccess(new AlibcTradeResult());
	}
}
