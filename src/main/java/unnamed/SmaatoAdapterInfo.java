/*
 * Describes the Smaato SDK integration: it gives SmaatoSdk as the SDK class and builds the display
 * name, identifier and probe name at call time through StringFog.decrypt.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoAdapterInfo extends SdkIntegrationInfo {

        @Override
        public final Class getSdkClass() {
            return SmaatoSdk.class;
        }

        @Override
        public final String getDisplayName() {
            return StringFog.decrypt("", "");
        }

        @Override
        public final SdkProbe createProbe() {
            return new NamedSdkProbe(StringFog.decrypt("", ""));
        }

        @Override
        public final String getIdentifier() {
            return StringFog.decrypt("", "");
        }
    }
