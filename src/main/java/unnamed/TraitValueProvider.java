/*
 * Registers with its host under a fixed store name and looks up trait values by key.
 */
package unnamed;

import java.util.Map;

public final class TraitValueProvider extends KeyedValueStore {
    public final TraitsHolder traitSource;

    public TraitValueProvider(StoreHost host, TraitsHolder traitSource) {
        super(host, "mediation.traits.value");
        host.getClass();
        traitSource.getClass();
        this.traitSource = traitSource;
    }

    public final String getTraitValue(String key) {
        // The holder is cast to MediationTraitsHolder, so any other TraitsHolder type throws a
        // ClassCastException. A null trait set, a null map or an absent key gives null.
        TraitSet traitSet = ((MediationTraitsHolder) this.traitSource).traits;
        if (traitSet != null) {
            Map map = traitSet.values;
            if (map != null) {
                return (String) map.get(key);
            }
        }
        return null;
    }
}
