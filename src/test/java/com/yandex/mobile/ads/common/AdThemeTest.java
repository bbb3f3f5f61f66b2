/*
 * Checks the theme enum: values lists LIGHT then DARK, and valueOf("DARK") returns that same
 * constant.
 */
package com.yandex.mobile.ads.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AdThemeTest {
    @Test
    public void valuesHoldBothThemesInOrder() {
        assertArrayEquals(new AdTheme[] {AdTheme.LIGHT, AdTheme.DARK}, AdTheme.values());
        assertSame(AdTheme.DARK, AdTheme.valueOf("DARK"));
    }
}
