// Stand-in for the ad-quality SDK's StringFog: the hidden strings stay hidden, so decrypt decodes
// nothing and hands back the text it is given.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    public static String decrypt(String data, String key) {
        return data;
    }
}
