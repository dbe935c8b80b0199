/*
 * Checks Utils.isMobileNO: 11-digit numbers starting with 1 pass, while wrong lengths, a leading
 * 2, letters, spaces, a country prefix, a full-width digit and a trailing newline fail.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.mclibrary.utils.Utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Utils.isMobileNO: an 11-digit mainland mobile number starting with 1. */
public class MobileNumberTest {

    @Test
    public void onlyElevenDigitsStartingWithOneAreMobile() {
        String[] valid = {"13912345678", "18600000000", "17012345678"};
        String[] invalid = {"", "1391234567", "139123456789", "23912345678", "1391234567a", "139 1234 567",
                "+8613912345678", "1391234567８", "13912345678\n"};
        // The number is the assertion message, so a failure names the input that broke.
        for (String number : valid) assertEquals(number, true, Utils.isMobileNO(number));
        for (String number : invalid) assertEquals(number, false, Utils.isMobileNO(number));
    }
}
