// Stand-in for Alibaba's Baichuan trade SDK: a shop's page.
package com.alibaba.baichuan.android.trade.page;

import android.net.Uri;
import android.text.TextUtils;

public class AlibcShopPage extends AlibcBasePage {

	public AlibcShopPage(String shopId) {
		super(TextUtils.isEmpty(shopId) ? null : "https://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + Uri.encode(shopId));
	}
}
