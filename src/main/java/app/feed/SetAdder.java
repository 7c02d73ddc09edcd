/*
 * BiFunction for HashMap.compute that adds the stored listener to the key's set, creating an
 * insertion-ordered set when there is none; returning the set makes compute keep it under the key.
 */
package app.feed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiFunction;

public final class SetAdder<T, U, R> implements BiFunction<String, Set<? extends DeviceRegionValue>, Set<? extends DeviceRegionValue>> {
    public DeviceRegionValue listener;

    public SetAdder(DeviceRegionValue listener) {
        this.listener = listener;
    }

    @Override
    public final Set<? extends DeviceRegionValue> apply(String key, Set<? extends DeviceRegionValue> currentSet) {
        Set set = currentSet;
        if (currentSet == null) {
            set = new LinkedHashSet();
        }
        (set).add(listener);
        return set;
    }
}
