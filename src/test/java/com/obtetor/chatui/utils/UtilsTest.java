/*
 * Pins down the behaviour of small helpers on edge inputs. Date comparison and parsing are checked
 * on well-formed and bad text, conversion yields "" when the text will not parse, and single-digit
 * fields are padded. Two emptiness checks are told apart by how they treat whitespace, null and
 * the word "null", alongside comma joining and a phone number check.
 */
package com.obtetor.chatui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rules the assessment lists and the update check rest on, and the empty-text rule the
 * contact list's sort letters rest on.
 */
public class UtilsTest {

    @Test
    public void datesCompareParseAndConvert() {
        assertTrue(TimeUtils.compareDates("2024-03-01", "2024-03-05", "yyyy-MM-dd") < 0);
        assertEquals(0, TimeUtils.compareDates("2024-03-05", "2024-03-05", "yyyy-MM-dd"));
        assertTrue(TimeUtils.compareDates("2024-03-06", "2024-03-05", "yyyy-MM-dd") > 0);
        // An unparsable first date compares as earlier than a valid one.
        assertTrue(TimeUtils.compareDates("soon", "2024-03-05", "yyyy-MM-dd") < 0);

        assertNull(TimeUtils.parseDate("yesterday", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("03-05 09:07", TimeUtils.convertDateFormat("2024-03-05 09:07:30", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        assertEquals("", TimeUtils.convertDateFormat("bad", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // formatDate pads single-digit month, day, hour and minute to two digits.
        assertEquals("2024-03-05 09:07", TimeUtils.formatDate("2024-3-5 9:7", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void emptyTextAndJoins() {
        // isEmpty counts whitespace-only text as empty but treats the word "null" as text.
        // isEmpty2 treats both null and "null" as empty.
        assertTrue(CommonUtils.isEmpty(" "));
        assertFalse(CommonUtils.isEmpty("null"));
        assertTrue(CommonUtils.isEmpty2("null"));
        assertTrue(CommonUtils.isEmpty2(null));
        assertFalse(CommonUtils.isEmpty2("王"));
        assertEquals("a,b,c", CommonUtils.joinWithComma(new String[] {"a", "b", "c"}));
        // Eleven digits starting 13 pass. A number starting 12, or one only ten digits long,
        // fails.
        assertTrue(StringUtil.isPhoneNumber("13812345678"));
        assertFalse(StringUtil.isPhoneNumber("12812345678"));
        assertFalse(StringUtil.isPhoneNumber("1381234567"));
    }
}
