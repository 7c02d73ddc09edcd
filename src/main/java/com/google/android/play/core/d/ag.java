/*
 * Wraps a map whose values are maps, and filters each inner map by a collection of inner keys.
 * L(Collection) returns a new map with the same outer keys, each mapped to an unmodifiable set of
 * the inner values whose inner key is in the collection. For example, {a={x=1,y=2}} filtered by
 * [x] yields {a=[1]}.
 */
package com.google.android.play.core.d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ag {

    public final Map L;

    public ag(Map modulesByKey) {
        this.L = modulesByKey;
    }

    // For every key, keeps the values whose entry key is in the given collection.
    public final Map L(Collection collection) {
        Map result = new HashMap();

        for (Object key : this.L.keySet()) {
            Set values;
            if (!this.L.containsKey(key)) {
                values = Collections.emptySet();
            } else {
                // Because this is a HashSet, equal values under different inner keys count once.
                Set filtered = new HashSet();

                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.L.get(key)).entrySet()) {
                    if (collection.contains(entry.getKey())) {
                        filtered.add(entry.getValue());
                    }
                }

                values = Collections.unmodifiableSet(filtered);
            }
            result.put(key, values);
        }

        return result;
    }

}
