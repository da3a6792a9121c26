/*
 * Implements FootGoodsBiz on LitePal for the Goods_Foot table. save writes one record, findFirst
 * and findPage query with caller-given WHERE and ORDER BY strings, and update and delete run bulk
 * statements. Every method except save catches any Throwable, logs its stack trace under TAG and
 * returns a fallback (null or 101) instead of throwing.
 */
package com.meltaria.common.biz;

import android.content.ContentValues;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meltaria.basekit.log.Logger;
import com.meltaria.common.biz.api.FootGoodsBiz;
import com.meltaria.common.database.table.Goods_Foot;

import java.util.List;

import org.litepal.LitePal;

/**
 * 足迹实现类
 */
public class FootGoodsBizImpl implements FootGoodsBiz {
    private static final String TAG = "FootGoodsBiz";

    @Override
    public void save(Goods_Foot foot) {
        // Unlike the other methods there is no try/catch here, so whatever save() does on failure
        // reaches the caller directly.
        foot.save();
    }

    @Nullable
    @Override
    public Goods_Foot findFirst(String conditions, String order) {
        Goods_Foot foot = null;
        try {
            // conditions and order go straight into the WHERE and ORDER BY clauses. Only the first
            // row of the ordered result is kept, so order decides which of several matches comes
            // back.
            List<Goods_Foot> goodsFootList = LitePal
                    .where(conditions)
                    .order(order)
                    .find(Goods_Foot.class);
            if (goodsFootList != null && !goodsFootList.isEmpty()) {
                foot = goodsFootList.get(0);
            }
        } catch (Throwable e) {
            Logger.error(TAG, "findFootGoods-->" + Log.getStackTraceString(e));
        }
        // This is null when nothing matches or when the query threw.
        return foot;
    }

    @Nullable
    @Override
    public List<Goods_Foot> findPage(String order, int limit, int offset) {
        List<Goods_Foot> goodsFootList = null;
        try {
            // offset counts the rows to skip, so page n of size limit uses offset = n * limit. For
            // example, limit 20 with offset 40 returns rows 41 to 60 of the ordered set.
            goodsFootList = LitePal
                    .select("*")
                    .order(order)
                    .limit(limit)
                    .offset(offset)
                    .find(Goods_Foot.class);
        } catch (Throwable e) {
            Logger.error(TAG, "findFootGoodsListLimit-->" + Log.getStackTraceString(e));
        }
        // This is null if the query threw.
        return goodsFootList;
    }

    @Override
    public void updateByCondition(ContentValues values, String conditions) {
        try {
            LitePal.updateAll(Goods_Foot.class, values, conditions);
        } catch (Throwable e) {
            Logger.error(TAG, "updateFootGoods-->" + Log.getStackTraceString(e));
        }
    }

    @Override
    public int deleteByCondition(String conditions) {
        // 101 stays as the result only when deleteAll throws; otherwise the returned row count
        // replaces it.
        int deleteCount = 101;
        try {
            deleteCount = LitePal.deleteAll(Goods_Foot.class, conditions);
        } catch (Throwable e) {
            Logger.error(TAG, "deleteFootGoods-->" + Log.getStackTraceString(e));
        }
        return deleteCount;
    }

    @Override
    public int deleteAll() {
        // As in deleteByCondition, 101 is returned only when the delete throws.
        int deleteCount = 101;
        try {
            deleteCount = LitePal.deleteAll(Goods_Foot.class);
        } catch (Throwable e) {
            Logger.error(TAG, "deleteAllFootGoods-->" + Log.getStackTraceString(e));
        }
        return deleteCount;
    }
}
