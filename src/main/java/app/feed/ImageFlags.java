/*
 * Wraps one lookup-entry setting and reads it as a Boolean; a value of another type throws
 * ClassCastException.
 */
package app.feed;

public final class ImageFlags {
    public static final LazyValue flag;

    static {
        flag = LazyFactory.create(ConstantArrayLookup.get(603));
    }

    public static boolean isFlag() {
        return (Boolean) flag.getValue();
    }
}
