/* Stand-in for Alibaba Baichuan's trade result (see AlibcTradeSDK); never produced here. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
