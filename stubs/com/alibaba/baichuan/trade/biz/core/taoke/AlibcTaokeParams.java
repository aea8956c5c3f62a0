// Stand-in for Alibaba's Baichuan trade SDK: the affiliate (taoke) params a trade page opens with.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

	public String pid;
	public String adzoneid;
	public String unionId;
	public Map<String, String> extraParams;

	public AlibcTaokeParams(String pid, String adzoneid, String unionId) {
		this.pid = pid;
		this.adzoneid = adzoneid;
		this.unionId = unionId;
	}

	public void setAdzoneid(String adzoneid) {
		this.adzoneid = adzoneid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
