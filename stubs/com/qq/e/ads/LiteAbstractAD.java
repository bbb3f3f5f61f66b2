// Stand-in for the GDT (Tencent) SDK's LiteAbstractAD: just the members this project calls.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    public Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
