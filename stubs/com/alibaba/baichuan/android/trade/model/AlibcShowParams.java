/* Stand-in for Alibaba Baichuan's page show parameters (see AlibcTradeSDK). */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private String clientType;
    private String backUrl;

    /**
     * No trade call here reads these stored settings.
     */
    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
