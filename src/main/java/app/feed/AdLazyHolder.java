/*
 * Holds one lazily created value, built from a StringTable entry on first access.
 */
package app.feed;

public final class AdLazyHolder {
    public static final LazyValue instance = LazyFactory.create(StringTable.get$arr$(105));
}
