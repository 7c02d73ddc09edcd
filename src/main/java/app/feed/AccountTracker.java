/*
 * Holds two values that LazyFactory builds lazily, each keyed by a StringTable entry: one shared
 * by the class and one per instance.
 */
package app.feed;

public final class AccountTracker {
    public static final LazyFactoryValue lazyTracker =
            LazyFactory.create(StringTable.get(639));
    public final LazyFactoryValue lazyState = LazyFactory.create(StringTable.get(640));

    public AccountTracker() {
    }

    public AccountTracker(byte b) {
    }
}
