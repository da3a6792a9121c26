/* Stand-in for Alibaba Baichuan's affiliate parameters (see AlibcTradeSDK); the app passes null. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
}
