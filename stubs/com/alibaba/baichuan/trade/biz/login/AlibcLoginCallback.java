// Stand-in for Alibaba's Baichuan trade SDK: the answer of a sign-in or sign-out.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

	void onSuccess(int loginResult, String openId, String userNick);

	void onFailure(int code, String msg);
}
