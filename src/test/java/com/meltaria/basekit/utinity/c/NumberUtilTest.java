/*
 * Pins NumberUtil's string formats with example inputs. Counts of 1000 or more are shown in
 * thousands with one decimal, cut off rather than rounded. Trailing zeros are dropped only after a
 * decimal point. Eleven-digit phone numbers are masked in the middle, and single digits are padded
 * to two.
 */
package com.meltaria.basekit.utinity.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {

    @Test
    public void salesCountInThousandsTruncated() {
        assertEquals("999", NumberUtil.formatCountK(999));
        assertEquals("1K", NumberUtil.formatCountK(1000));
        // 1999 gives 1.9K, not 2.0K, because the decimal is truncated.
        assertEquals("1.9K", NumberUtil.formatCountK(1999));
    }

    @Test
    public void salesCountWhoseQuotientIsInexactInBinary() {
        // 2300 / 1000 has no exact binary floating-point form; the result must still read 2.3K and
        // not slip to 2.2K.
        assertEquals("2.3K", NumberUtil.formatCountK(2300));
    }

    @Test
    public void priceLosesTrailingZerosOnlyAfterTheDot() {
        assertEquals("12.5", NumberUtil.trimTrailingZeros("12.500"));
        assertEquals("3", NumberUtil.trimTrailingZeros("3.000"));
        assertEquals("100", NumberUtil.trimTrailingZeros("100"));
        // A null price yields "0" instead of failing.
        assertEquals("0", NumberUtil.trimTrailingZeros(null));
    }

    @Test
    public void phoneMaskAndTwoDigits() {
        assertEquals("123****8901", NumberUtil.maskPhoneNumber("12345678901"));
        // A ten-digit input is not masked; the result is empty instead.
        assertEquals("", NumberUtil.maskPhoneNumber("1234567890"));
        assertEquals("05", NumberUtil.padTwoDigits(5));
    }
}
