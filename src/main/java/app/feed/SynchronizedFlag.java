/*
 * Unboxes a boolean from a lazily created setting requested in LazyMode.SYNCHRONIZED.
 */
package app.feed;

public final class SynchronizedFlag {
    public static final LazyFactoryValue flagValue = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(425));

    public static boolean isSynchronizedFlagEnabled() {
        return ((Boolean) flagValue.getValue()).booleanValue();
    }
}
