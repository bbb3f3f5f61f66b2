/*
 * Supplies a MethodHook that is always enabled and active. Its key comes from StringFog.decrypt,
 * it gives a new empty HashMap on each call, and findClass returns null for any name.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class RegistryStubProvider extends MethodHook {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String getKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap getValues() {
        return new HashMap();
    }

    @Override
    public final Class findClass(String name) {
        return null;
    }

    public RegistryStubProvider(String name) {
        super(name);
    }
}
