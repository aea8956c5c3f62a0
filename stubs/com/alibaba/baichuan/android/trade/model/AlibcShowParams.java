// Stand-in for Alibaba's Baichuan trade SDK: how a trade page is shown.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

	public OpenType openType;
	public AlibcFailModeType nativeOpenFailedMode;
	public String clientType;
	public String backUrl;

	public void setOpenType(OpenType openType) {
		this.openType = openType;
	}

	public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
		this.nativeOpenFailedMode = nativeOpenFailedMode;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
}
