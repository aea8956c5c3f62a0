// Stand-in for Alibaba's Baichuan trade SDK: a trade page, known by its address; null when there is
// nothing to open.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

	public final String url;

	protected AlibcBasePage(String url) {
		this.url = url;
	}
}
