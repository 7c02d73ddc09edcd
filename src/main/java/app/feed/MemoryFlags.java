/*
 * Reads one integer setting; matches(x) is true when the setting equals x, or when it is 3, which
 * matches any x.
 */
package app.feed;

public final class MemoryFlags {
    public static final LazyValue value;

    static {
        value = LazyFactory.create(ConstantArrayLookup.get(611));
    }

    public static int getValue() {
        return ((Number) value.getValue()).intValue();
    }

    /**
     * Example: setting 2 gives matches(2) true and matches(1) false; setting 3 gives true for
     * both.
     */
    public static boolean matches(int x) {
        if (getValue() != 3) {
            if (getValue() == x) {
                return true;
            }
            return false;
        }
        return true;
    }
}
