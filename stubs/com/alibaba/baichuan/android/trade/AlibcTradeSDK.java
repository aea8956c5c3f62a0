// Stand-in for Alibaba's Baichuan trade SDK: it is started for one Application, and trade pages open
// only from that Application's Activities.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

	static Application application;

	public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
		if (application == null) {
			callback.onFailure(1, "no Application to start for");
			return;
		}
		AlibcTradeSDK.application = application;
		callback.onSuccess();
	}
}
