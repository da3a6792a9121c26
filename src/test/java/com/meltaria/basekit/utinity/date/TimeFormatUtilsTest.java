/*
 * Checks how formatPublishedAgo labels a publish time against a current time given in epoch
 * seconds. It shows minutes under an hour and whole hours below that, then 昨天 (yesterday) and 前天
 * (the day before) with the clock time, then a month-day date. Each label ends in 发布 (published).
 */
package com.meltaria.basekit.utinity.date;

import static org.junit.Assert.assertEquals;

import com.meltaria.basekit.utinity.time.ServerTimeSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    private static final String PUBLISHED = "2024-01-10 08:30:00";

    @Test
    public void publishedAgoAgainstSyncedServerTime() {
        long pub = TimeFormatUtils.parseToEpochSeconds(PUBLISHED);
        // Syncs the server clock to five minutes after publication, so getCurrentTime reads close
        // to pub + 300.
        ServerTimeSync.getInstance().syncTime(pub + 5 * 60);
        assertEquals("5分钟前 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, ServerTimeSync.getInstance().getCurrentTime()));
    }

    @Test
    public void publishedAgoBranches() {
        long pub = TimeFormatUtils.parseToEpochSeconds(PUBLISHED);
        long day = 24 * 3600;
        // 3599 s is one second short of an hour, so it floors to 59 minutes.
        assertEquals("59分钟前 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, pub + 3599));
        // 3 h 59 s still shows 3 hours, because partial hours are dropped.
        assertEquals("3小时前 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, pub + 3 * 3600 + 59));
        // Exactly 24 h later falls on the previous calendar day and shows as yesterday with the
        // publish clock time.
        assertEquals("昨天 08:30 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, pub + day));
        assertEquals("前天 08:30 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, pub + 2 * day + 10));
        assertEquals("01月10日 08:30 发布", TimeFormatUtils.formatPublishedAgo(PUBLISHED, pub + 3 * day));
    }
}
