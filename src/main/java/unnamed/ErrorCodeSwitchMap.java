/*
 * Builds a lookup from AdErrors.Code positions to compact switch labels: positions 3, 4, 2, 5 and
 * 6 get labels 1 to 5, and every other position stays 0. The array is sized to the enum's constant
 * count and filled once at class load.
 */
package unnamed;

import ads_mobile_sdk.AdErrors;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$AdErrors$Code = new int[AdErrors.Code.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$AdErrors$Code[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdErrors$Code[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdErrors$Code[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdErrors$Code[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdErrors$Code[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
