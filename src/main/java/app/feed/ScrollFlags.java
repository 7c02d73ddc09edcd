/*
 * Two settings holders from adjacent lookup entries; isEnabled casts the value of flag, not
 * enabled, to Boolean.
 */
package app.feed;

public final class ScrollFlags {
    public static final LazyValue enabled;
    public static final LazyValue flag;

    static {
        enabled = LazyFactory.create(ConstantArrayLookup.get(597));
        flag = LazyFactory.create(ConstantArrayLookup.get(596));
    }

    public static boolean isEnabled() {
        return (Boolean) flag.getValue();
    }
}
