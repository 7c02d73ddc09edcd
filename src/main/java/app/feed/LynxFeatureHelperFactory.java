/*
 * Creates input-text helpers only while LynxInputTextFeatureFlags reports the feature enabled;
 * otherwise callers get null and must check for it.
 */
package app.feed;

public final class LynxFeatureHelperFactory {
    public static InputTextBinder createBannerHelper() {
        if (!LynxInputTextFeatureFlags.isEnabled()) {
            return null;
        }
        return new InputTextBinder();
    }
    
    public static LynxRequestHolder createRequestHolder() {
        if (!LynxInputTextFeatureFlags.isEnabled()) {
            return null;
        }
        return new LynxRequestHolder();
    }
}
