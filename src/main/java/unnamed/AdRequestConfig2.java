/*
 * Immutable ad request description: ten values go unchanged to BaseAdRequestConfig, and four more
 * (format, ad units, placement and an enabled flag) are kept here and exposed through the
 * AdRequestDetails getters.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestConfig2 extends BaseAdRequestConfig implements AdRequestDetails {
    public final List adUnits;
    public final AdFormat format;
    public final boolean enabled;
    public final Placement placement;

    public AdRequestConfig2(String str, Set set, String str2, Map map, Bundle bundle, Set set2, Set set3, LinkedHashMap map2, String str3, String str4, AdFormat format, List adUnits, Placement placement, boolean enabled) {
        super(str, set, str2, map, bundle, set2, set3, map2, str3, str4);
        this.format = format;
        // The list is stored as given and not copied, so getAdUnits hands out the caller's own
        // list, and later changes to that list show through.
        this.adUnits = adUnits;
        this.placement = placement;
        this.enabled = enabled;
    }

    @Override
    public final List getAdUnits() {
        return this.adUnits;
    }

    @Override
    public final Placement getPlacement() {
        return this.placement;
    }

    @Override
    public final AdFormat getFormat() {
        return this.format;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
