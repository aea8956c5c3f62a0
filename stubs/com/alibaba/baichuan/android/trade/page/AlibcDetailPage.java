// Stand-in for Alibaba's Baichuan trade SDK: an item's detail page.
package com.alibaba.baichuan.android.trade.page;

import android.net.Uri;
import android.text.TextUtils;

public class AlibcDetailPage extends AlibcBasePage {

	public AlibcDetailPage(String itemId) {
		super(TextUtils.isEmpty(itemId) ? null : "https://item.taobao.com/item.htm?id=" + Uri.encode(itemId));
	}
}
