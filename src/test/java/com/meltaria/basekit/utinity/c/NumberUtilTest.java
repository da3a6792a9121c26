package com.meltaria.basekit.utinity.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {

    @Test
    public void salesCountInThousandsTruncated() {
        assertEquals("999", NumberUtil.formatSales(999));
        assertEquals("1K", NumberUtil.formatSales(1000));
        assertEquals("1.9K", NumberUtil.formatSales(1999));
    }

    @Test
    public void priceLosesTrailingZerosOnlyAfterTheDot() {
        assertEquals("12.5", NumberUtil.formatPrice("12.500"));
        assertEquals("3", NumberUtil.formatPrice("3.000"));
        assertEquals("100", NumberUtil.formatPrice("100"));
        assertEquals("0", NumberUtil.formatPrice(null));
    }

    @Test
    public void phoneMaskAndTwoDigits() {
        assertEquals("123****8901", NumberUtil.maskPhoneNumber("12345678901"));
        assertEquals("", NumberUtil.maskPhoneNumber("1234567890"));
        assertEquals("05", NumberUtil.formatTwoDigits(5));
    }
}
