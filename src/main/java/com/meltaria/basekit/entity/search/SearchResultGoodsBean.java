package com.meltaria.basekit.entity.search;

import com.meltaria.basekit.entity.base.BaseGoods;
import java.io.Serializable;

/** Goods found by a search. */
public class SearchResultGoodsBean extends BaseGoods implements Serializable {

}
