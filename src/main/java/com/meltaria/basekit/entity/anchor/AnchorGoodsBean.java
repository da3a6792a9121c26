package com.meltaria.basekit.entity.anchor;

import com.meltaria.basekit.entity.base.BaseGoods;

import java.io.Serializable;

public class AnchorGoodsBean extends BaseGoods implements Serializable {
    private String advanceGoodsId;
    /**
     * Stored as given, with no range or value check.
     */
    private int status;

    public String getAdvanceGoodsId() {
        return advanceGoodsId;
    }

    public void setAdvanceGoodsId(String advanceGoodsId) {

        this.advanceGoodsId = advanceGoodsId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return super.getId();
    }

    /**
     * Despite the parameter name, this only sets id, which is what getId returns. No other field
     * changes.
     */
    public void setId(String liveSubsId) {
        super.setId(liveSubsId);
    }
}
