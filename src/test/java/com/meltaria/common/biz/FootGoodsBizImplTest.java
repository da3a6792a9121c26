/*
 * Tests the browsing-footprint store with three rows for goods g1 to g3, saved on successive days.
 * It covers paged reads ordered by a raw SQL order clause, single lookups by a raw where clause,
 * and deletion by condition, which returns the row count.
 */
package com.meltaria.common.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltaria.common.database.table.Goods_Foot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootGoodsBizImplTest {

    @Test
    public void footprintPagesNewestFirstAndFindsByGoods() {
        FootGoodsBizImpl biz = new FootGoodsBizImpl();
        for (int i = 1; i <= 3; i++) {
            Goods_Foot foot = new Goods_Foot();
            foot.setDtk_goods_id("g" + i);
            foot.setBrowsing_time("2024-01-0" + i + " 10:00:00");
            biz.save(foot);
        }
        // The newest-first order is g3, g2, g1. Two rows starting at g2 means one row was skipped,
        // so this call returns g2 and then g1.
        List<Goods_Foot> page = biz.findPage("browsing_time desc", 2, 1);
        assertEquals(2, page.size());
        assertEquals("g2", page.get(0).getDtk_goods_id());
        assertEquals("2024-01-03 10:00:00", biz.findFirst("dtk_goods_id = 'g3'", "browsing_time desc").getBrowsing_time());

        // One row is deleted; afterwards the same where clause matches nothing and findFirst
        // returns null.
        assertEquals(1, biz.deleteByCondition("dtk_goods_id = 'g1'"));
        assertNull(biz.findFirst("dtk_goods_id = 'g1'", "browsing_time desc"));
    }
}
