/*
 * Pins StringUtils.md5Hex to a known lower-case hex digest, and to null for blank or null input.
 */
package com.obtetor.applib.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void md5HexGivesTheLowerCaseDigestOfTheTextAndNullForBlankText() {
        // the login sends the password as this digest
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.md5Hex("123456"));
        // Whitespace-only text counts as blank and gives null, as null does.
        assertNull(StringUtils.md5Hex("   "));
        assertNull(StringUtils.md5Hex(null));
    }
}
