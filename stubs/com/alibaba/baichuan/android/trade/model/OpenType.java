// Stand-in for Alibaba's Baichuan trade SDK: how a trade page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
	Native, Auto
}
