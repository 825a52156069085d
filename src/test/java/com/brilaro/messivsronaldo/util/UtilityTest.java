/*
 * Checks Utility.md5 against two known digests, each 32 hex characters with one zero-padded pair
 * per byte, so a byte below 16 keeps its leading zero.
 */
package com.brilaro.messivsronaldo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilityTest {

    @Test
    public void md5IsTheHexDigestWithEveryByteInTwoDigits() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utility.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utility.md5("abc"));
    }
}
