/*
 * Describes one hook target for each index. getTargetClass gives the class to hook, getClassName
 * and getMethodName give names returned by StringFog.decrypt, and createHook builds the matching
 * MethodHook subtype. Indices 1 to 4 all target IronSourceAdQuality but get different hooks. Index
 * 5 depends on index 6: when TargetChecker.check passes for a ClassSpec(6), getTargetClass throws
 * ClassNotFoundException and getClassName returns null. Any index outside 0 to 6 uses the
 * IronSource defaults in every switch.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;

public final class ClassSpec extends HookTarget {

    /**
     * Fixed at construction and read by every switch below, so one instance always describes the
     * same target.
     */
    public final int index;

    public ClassSpec(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Class getTargetClass() throws ClassNotFoundException {
        switch (index) {
            case 0:
                return AsyncUtils.class;
            case 1:
                return IronSourceAdQuality.class;
            case 2:
                return IronSourceAdQuality.class;
            case 3:
                return IronSourceAdQuality.class;
            case 4:
                return IronSourceAdQuality.class;
            case 5:
                // Builds a fresh index-6 spec (the MobileAds target) only to test it, and a
                // passing check makes index 5 report its class as missing.
                if (TargetChecker.check(new ClassSpec(6))) {
                    throw new ClassNotFoundException();
                }

                return MediationTarget.class;
            case 6:
                return MobileAds.class;
            default:
                return IronSource.class;
        }
    }

    @Override
    public final MethodHook createHook() {
        switch(index) {
            case 0:
                return new AsyncUtilsHook(StringFog.decrypt("", ""));
            case 1:
                return new AdQualityHook(StringFog.decrypt("", ""));
            case 2:
                // Index 2 gets RegistryStubProvider, which is always enabled and active, has no
                // values and resolves no class.
                return new RegistryStubProvider(StringFog.decrypt("", ""));
            case 3:
                return new AdQualityAltHook(StringFog.decrypt("", ""));
            case 4:
                return new AdQualityExtraHook(StringFog.decrypt("", ""));
            case 5:
                // Class.forName runs only when the condition holds. Any Throwable from the check
                // or the lookup selects MissingDependencyHook in place of MediationHook.
                try {
                    if (DependencyMarker.class.getName().equals("")) {
                        Class.forName(StringFog.decrypt("", ""));
                    }
                } catch (Throwable e) {
                    return new MissingDependencyHook(StringFog.decrypt("", ""));
                }

                return new MediationHook(StringFog.decrypt("", ""));
            case 6:
                return new MobileAdsHook(StringFog.decrypt("", ""));
            default:
                return new IronSourceHook(StringFog.decrypt("", ""));
        }
    }

    @Override
    public String getLabel() {
        // Only index 6 replaces the inherited label, and every other index keeps the label from
        // the superclass.
        switch (index) {
            default:
                return super.getLabel();
            case 6:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final String getClassName() {
        switch (index) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                // Returns null under the same condition that makes getTargetClass throw for index
                // 5, so the two methods agree on whether the target exists.
                return TargetChecker.check(new ClassSpec(6)) ? null : StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final String getMethodName() {
        switch (index) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }
}
