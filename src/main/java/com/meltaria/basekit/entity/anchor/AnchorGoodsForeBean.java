package com.meltaria.basekit.entity.anchor;

import com.meltaria.basekit.entity.base.BaseGoods;
import java.io.Serializable;

/** Advance (not yet on sale) goods of an anchor. */
public class AnchorGoodsForeBean extends BaseGoods implements Serializable {

}
