/*
 * Reads a lazily created numeric login type mode and reports whether it equals 2; any Number
 * subtype is accepted through intValue.
 */
package app.feed;

public final class LoginTypeModeFlag {
    public static final LazyValue loginTypeValue = LazyFactory.create(ConstantArrayLookup.get$arr$(633));

    public static final boolean isModeTwo() {
        return getLoginTypeMode() == 2;
    }

    public static int getLoginTypeMode() {
        return ((Number) loginTypeValue.getValue()).intValue();
    }
}
