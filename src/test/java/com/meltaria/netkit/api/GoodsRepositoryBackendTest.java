package com.meltaria.netkit.api;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.meltaria.basekit.entity.base.BaseGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsRepositoryBackendTest {

    /** The app's goods search goes through RetrofitManager and HostInterceptor to the backend stand-in. */
    @Test
    public void searchDtkGoodsReturnsOnlyMatchingGoodsInTheAskedOrder() throws Exception {
        System.setProperty("app.backend.url", Backend.start());
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", "保湿");
        params.put("sort", "2");
        List<String> titles = new ArrayList<>();
        for (BaseGoods goods : GoodsRepository.INSTANCE.searchDtkGoods(params).blockingFirst().getData()) {
            titles.add(goods.getTitle());
        }
        assertEquals(Arrays.asList("保湿精华水 150ml", "保湿加湿器 大容量"), titles);
    }
}
