/*
 * Checks that saving a keyword again replaces its earlier row instead of adding one, so the
 * history holds one row per keyword, ordered by search time. The keyword contains a space and
 * double quotes to show that such text is stored and matched intact.
 */
package com.meltaria.common.biz;

import static org.junit.Assert.assertEquals;

import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.common.database.table.Goods_Search_History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryBizImplTest {

    @Test
    public void keepsOneRowPerKeywordNewestFirstAndClears() throws InterruptedException {
        SearchHistoryBizImpl biz = new SearchHistoryBizImpl();
        biz.saveKeyword(new SearchBean("连衣裙 \"夏\"", 0, ""));
        // The pauses give each save a distinct search_time, so the newest-first order is
        // deterministic.
        Thread.sleep(5);
        biz.saveKeyword(new SearchBean("手机", 0, ""));
        Thread.sleep(5);
        biz.saveKeyword(new SearchBean("连衣裙 \"夏\"", 0, ""));

        List<Goods_Search_History> history = biz.findAll("search_time desc");
        assertEquals(2, history.size());
        // The repeated keyword comes first because its second save refreshed its time.
        assertEquals("连衣裙 \"夏\"", history.get(0).getKeyword());
        assertEquals("手机", history.get(1).getKeyword());
        assertEquals(1, biz.findLimited(1, "search_time desc").size());

        // deleteAll reports the two rows it removed.
        assertEquals(2, biz.deleteAll());
        assertEquals(0, biz.findAll("search_time desc").size());
    }
}
