// Stand-in for Alibaba's Baichuan trade SDK: what a trade page that opened answers.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
