/*
 * Pairs a JsonElement field fixed at null with a synchronized lazy value.
 */
package app.feed;

import com.google.gson.JsonElement;

public final class GsonHolder2 {
    public static final JsonElement gson = null;
    public static final LazyFactoryValue lazyValue = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(165));
}
