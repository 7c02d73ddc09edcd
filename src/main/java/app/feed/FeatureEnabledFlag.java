/*
 * The flag is on when the lazily built value is a number above zero. InstallTaskStore checks it
 * before persisting logs.
 */
package app.feed;

public final class FeatureEnabledFlag {

    public static final LazyFactoryValue enabledValue = LazyFactory.lazy(StatelessLazyInitializer.get$arr$(134));

    public static boolean isEnabled() {
        return ((Number) enabledValue.getValue()).intValue() > 0;
    }

}
