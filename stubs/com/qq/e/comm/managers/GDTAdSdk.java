// Stand-in for the GDT (Tencent) SDK's GDTAdSdk: just the members this project calls.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public static Object adManager;

    public static Object getGDTAdManger() {
        return adManager;
    }
}
