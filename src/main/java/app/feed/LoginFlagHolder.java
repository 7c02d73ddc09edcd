/*
 * Creates two lazy experiment values at class init, enabledExp before exp. isEnabled unboxes only
 * enabledExp, so a null value there throws.
 */
package app.feed;

import kotlin.Lazy;

public final class LoginFlagHolder {
    public static final Lazy exp$delegate;
    public static final Lazy enabledExp$delegate;

    static {
        // Initialize lazy fields
        enabledExp$delegate = LazyFactory.create(StringTable.getArray(690));
        exp$delegate = LazyFactory.create(StringTable.getArray(691));
    }

    /**
     * Returns the enabled flag, computed lazily.
     */
    public static final boolean isEnabled() {
        return ((Boolean) enabledExp$delegate.getValue()).booleanValue();
    }
}
