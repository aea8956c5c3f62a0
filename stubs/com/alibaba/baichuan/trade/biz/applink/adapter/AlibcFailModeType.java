// Stand-in for Alibaba's Baichuan trade SDK: what a trade page does when it can't open natively.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
	AlibcNativeFailModeJumpDOWNLOAD, AlibcNativeFailModeJumpH5, AlibcNativeFailModeNONE
}
