// Stand-in for the next-gen ads SDK's obfuscated class ads_mobile_sdk.ze3: just the touched flag this project sets.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class ze3 {
    public final AtomicBoolean g = new AtomicBoolean();
}
