/*
 * Registers with its host under a fixed store name and looks up trait values by key.
 */
package unnamed;

import java.util.Map;

public final class TraitValueProvider extends KeyedValueStore {
    public final TraitsHolder traitSource;

    public TraitValueProvider(StoreHost vc, TraitsHolder interceptor) {
        super(vc, "mediation.traits.value");
        vc.getClass();
        interceptor.getClass();
        this.traitSource = interceptor;
    }

    public final String getTraitValue(String str) {
        // The holder is cast to MediationTraitsHolder, so any other TraitsHolder type throws a
        // ClassCastException. A null trait set, a null map or an absent key gives null.
        TraitSet traitSet = ((MediationTraitsHolder) this.traitSource).traits;
        if (traitSet != null) {
            Map map = traitSet.values;
            if (map != null) {
                return (String) map.get(str);
            }
        }
        return null;
    }
}
