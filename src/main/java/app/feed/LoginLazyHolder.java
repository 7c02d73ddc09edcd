/*
 * Holds one value that LazyFactory builds lazily from a StringTable entry.
 */
package app.feed;

public final class LoginLazyHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.get(649));
}
