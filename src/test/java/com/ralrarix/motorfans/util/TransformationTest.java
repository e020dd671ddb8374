/*
 * Pins the text Transformation gives for counts, prices and price ranges, from plain numbers to 万
 * units, and the fallback text for zero or empty prices.
 */
package com.ralrarix.motorfans.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How counts and prices are written: up to 9999 as they are, then in 万 (ten thousands). */
public class TransformationTest {

    @Test
    public void countsFromTenThousandAreWrittenInWan() {
        assertEquals("9999", Transformation.getViewCount(9999));
        assertEquals("1万", Transformation.getViewCount(10000));
        // 12999 / 10000 = 1.2999 comes out as "1.2万", so the extra digits are cut, not rounded up
        // to 1.3.
        assertEquals("1.2万", Transformation.getWanCount(12999));
    }

    @Test
    public void pricesKeepTwoDecimalsOfWan() {
        assertEquals("8800", Transformation.getPriceStr(8800));
        // The String overload gives 12800 / 10000 = 1.28 with two decimals, while 8800 stays below
        // the ten-thousand mark and is written as it is.
        assertEquals("1.28万", Transformation.getPriceStr("12800"));
        assertEquals("1.28万-1.58万", Transformation.parasMin2MaxStr(12800, 15800, false));
        // A range of 0 to 0 yields the no-quote text instead of a range.
        assertEquals("暂无报价", Transformation.parasMin2MaxStr(0, 0, false));
    }

    @Test
    public void decimalPricesDropTrailingZerosAndFallBackWhenEmpty() {
        // "12.50" drops its trailing zero to "12.5" with the unit added, and "0" falls back to the
        // given text.
        assertEquals("12.5元", Transformation.decimalPointPrice("12.50", "暂无价格"));
        assertEquals("暂无价格", Transformation.decimalPointPrice("0", "暂无价格"));
        assertEquals("12,345", Transformation.insertComma("12345"));
    }
}
