/*
 * Defines two ad themes, light and dark, each holding its own lowercase string value.
 */
package com.yandex.mobile.ads.common;

import unnamed.ArrayEnumValueList;
import unnamed.EnumValueList;

/**
 * Enumerated ad theme values.
 */
public enum AdTheme {
    LIGHT("light"),
    DARK("dark");

    /**
     * Built from values(), which gives LIGHT then DARK in declaration order.
     */
    private static final EnumValueList valueLookup = new ArrayEnumValueList(AdTheme.values());
    private final String value;

    AdTheme(String value) {
        this.value = value;
    }

}
