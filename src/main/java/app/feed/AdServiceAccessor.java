/*
 * Null-safe accessors for the ad service. Each returns null when AdServiceHolder yields no
 * provider; otherwise it returns that provider's web bridge, settings or event logger. Callers
 * must check every result for null.
 */
package app.feed;

public final class AdServiceAccessor {
    public static AdWebBridge getWebBridge() {
        if (AdServiceHolder.getProvider() == null) {
            return null;
        }
        return AdServiceHolder.getProvider().getWebBridge();
    }

    public static AdConfigProvider getConfig() {
        if (AdServiceHolder.getProvider() == null) {
            return null;
        }
        return AdServiceHolder.getProvider().getSettings();
    }

    public static AdEventLogger getEventLogger() {
        if (AdServiceHolder.getProvider() == null) {
            return null;
        }
        return AdServiceHolder.getProvider().getEventLogger();
    }
}
