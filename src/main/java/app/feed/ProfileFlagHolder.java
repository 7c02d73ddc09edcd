/*
 * Exposes a lazily read numeric flag. It counts as enabled only when the value equals 1; 0, 2 or
 * any other number reads as false.
 */
package app.feed;

public final class ProfileFlagHolder {
    public static final LazyFactoryValue enabledFlag = LazyFactory.create(IndexedLazyValueTable.get(16));

    public static boolean isEnabled() {
        boolean z;
        // The lazy value must be a Number, or this cast throws.
        if (((Number) enabledFlag.getValue()).intValue() == 1) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
