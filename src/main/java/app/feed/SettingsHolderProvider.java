/*
 * Returns the shared OAuthLoginManager from its lazily created holder.
 */
package app.feed;

public final class SettingsHolderProvider {
    public static OAuthLoginManager getSettingsHolder() {
        return (OAuthLoginManager) OAuthLoginManager.lazyShared.getValue();
    }
}
