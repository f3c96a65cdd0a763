/*
 * Pins down five CommUtils helpers by input and expected output: isEmpty's accepted types,
 * phone-number grouping, hash-rate scaling into value and unit, minute:second formatting and hex
 * MD5. Each test probes the edges (null, blank, exact unit boundaries, over-long input), so a
 * changed comparison shows up as a named failing case.
 */
package com.lornelio.stc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/** The rules of CommUtils that screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class CommUtilsTest {

    @Test
    public void isEmptyTakesStringsCollectionsMapsAndSetsOnly() {
        assertTrue(CommUtils.isEmpty(null));
        assertTrue(CommUtils.isEmpty(""));
        assertTrue(CommUtils.isEmpty(" \t "));
        assertFalse(CommUtils.isEmpty(" a "));
        assertTrue(CommUtils.isEmpty(new ArrayList<>()));
        assertFalse(CommUtils.isEmpty(Collections.singletonList(1)));
        assertTrue(CommUtils.isEmpty(new HashMap<>()));
        assertFalse(CommUtils.isEmpty(Collections.singletonMap("k", "v")));
        assertTrue(CommUtils.isEmpty(new HashSet<>()));
        assertFalse(CommUtils.isEmpty(Collections.singleton("s")));
        // Any other type must throw a RuntimeException whose message names the type, here Integer,
        // rather than return false.
        try {
            CommUtils.isEmpty(0);
            fail("an Integer is not a supported type");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Integer"));
        }
    }

    @Test
    public void formatPhoneNumberSpacesAfterThirdAndSeventhDigit() {
        assertEquals("", CommUtils.formatPhoneNumber(null));
        assertEquals("", CommUtils.formatPhoneNumber("   "));
        assertEquals("138", CommUtils.formatPhoneNumber("138"));
        assertEquals("138 1", CommUtils.formatPhoneNumber("1381"));
        assertEquals("138 1234", CommUtils.formatPhoneNumber("1381234"));
        assertEquals("138 1234 5", CommUtils.formatPhoneNumber("13812345"));
        assertEquals("138 1234 5678", CommUtils.formatPhoneNumber("13812345678"));
        // Spaces already present are dropped before grouping, and digits past the eleventh are cut
        // off, as this case and the next one show.
        assertEquals("138 1234 5678", CommUtils.formatPhoneNumber("138 1234 5678"));
        assertEquals("138 1234 5678", CommUtils.formatPhoneNumber("1381234567890"));
    }

    @Test
    public void hashRateTakesTheLargestUnitStrictlyBelowTheValue() {
        // Each row is input, expected value and expected unit. The unit rises only when the value
        // is strictly above a power of 1000, so 1000 stays 1000.00 with no unit while 1001 gives
        // 1.00 K. Rounding is half up to two places: 1005/1000 = 1.005 gives 1.01. P is the top
        // unit, so 1234×10^15 shows as 1234.00 P.
        String[][] cases = {
                {"999", "999.00", ""}, {"1000", "1000.00", ""}, {"1001", "1.00", "K"}, {"1005", "1.01", "K"},
                {"1000000", "1000.00", "K"}, {"1500000", "1.50", "M"},
                {"1000000000", "1000.00", "M"}, {"2345678901", "2.35", "G"},
                {"1000000000000", "1000.00", "G"}, {"1000000000001", "1.00", "T"},
                {"1000000000000000", "1000.00", "T"}, {"1000000000000001", "1.00", "P"},
                {"1234000000000000000", "1234.00", "P"},
        };
        for (String[] c : cases) {
            BigDecimal rate = new BigDecimal(c[0]);
            // The input string is the failure message, so a failing row names itself.
            assertEquals(c[0], c[1] + c[2], CommUtils.getHashRateValue(rate) + CommUtils.getHashRateUnit(rate));
        }
    }

    @Test
    public void formatBlockTimeIsZeroPaddedMinutesAndSeconds() {
        assertEquals("00:00", CommUtils.formatBlockTime(0));
        assertEquals("00:09", CommUtils.formatBlockTime(9));
        assertEquals("00:10", CommUtils.formatBlockTime(10));
        assertEquals("00:59", CommUtils.formatBlockTime(59));
        assertEquals("01:00", CommUtils.formatBlockTime(60));
        assertEquals("02:05", CommUtils.formatBlockTime(125));
        assertEquals("10:00", CommUtils.formatBlockTime(600));
        // Minutes are not wrapped into hours: 3725 s is 62 min 5 s.
        assertEquals("62:05", CommUtils.formatBlockTime(3725));
    }

    @Test
    public void md5IsLowerHexWithTwoDigitsPerByte() {
        // The zero bytes in both digests (8f00, 0998) check that every byte gives two hex digits,
        // leading zero included.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CommUtils.getMD5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommUtils.getMD5("abc"));
        // the digest is reused: a second call gives the same answer
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommUtils.getMD5("abc"));
        // Null input gives null rather than an exception or the empty-string digest.
        assertNull(CommUtils.getMD5(null));
    }
}
