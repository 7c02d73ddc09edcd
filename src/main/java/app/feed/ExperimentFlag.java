/*
 * Lazy numeric flag that counts as enabled only when it equals exactly 1.
 */
package app.feed;

public final class ExperimentFlag {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(541));

    public static boolean isEnabled() {
        return ((Number) flag.getValue()).intValue() == 1;
    }
}
