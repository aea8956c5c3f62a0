// Stand-in for Alibaba's Baichuan trade SDK: the answer of a trade page that was asked to open.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

	void onTradeSuccess(AlibcTradeResult tradeResult);

	void onFailure(int code, String msg);
}
