/*
 * Builds a map from key names to value providers. Each event entry is first indexed by its key's
 * name; then only its provider is kept, and insertion order is preserved.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class FieldRegistry implements AdEventParams {
    @Override
    public final Map<String, Function1<AdEventContext, Object>> getProviders() {
        return this.providers;
    }

    public final Map<String, Function1<AdEventContext, Object>> providers;

    public FieldRegistry(AdEventEntry<?>... adEventEntryArr) {
        int capacityFor = CapacityMath.capacityFor(11);
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        Map linkedHashMap = new LinkedHashMap<>(capacityFor);
        // Exactly eleven entries are read from the arguments.
        int index = 0;
        // Reads indexes 0 to 10, so an array shorter than eleven throws
        // ArrayIndexOutOfBoundsException and later entries are ignored. An entry whose key name
        // repeats replaces the earlier value but keeps the earlier position.
        do {
            AdEventEntry adEventEntry = adEventEntryArr[index];
            linkedHashMap.put(adEventEntry.key.getKey(), adEventEntry);
        } while (++index < 11);
        int capacityFor2 = CapacityMath.capacityFor(linkedHashMap.size());
        Map linkedHashMap2 = new LinkedHashMap<>(capacityFor2);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry.getKey(), ((AdEventEntry) entry.getValue()).provider);
        }
        // The providers are copied once more into a fresh LinkedHashMap, which keeps the same
        // order.
        this.providers = new LinkedHashMap<>(linkedHashMap2);
    }
}
