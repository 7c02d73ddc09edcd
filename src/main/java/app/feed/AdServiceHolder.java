/*
 * Lazily resolves the ad service provider from a StringTable entry and returns it cast to
 * AdServiceProvider.
 */
package app.feed;

public final class AdServiceHolder {
    public static final SafeLazyValue provider = new SafeLazy<>(StringTable.get$arr$(104), (byte) 0);

    public static AdServiceProvider getProvider() {
        return (AdServiceProvider) provider.getValue();
    }
}
