/*
 * Returns the BindPromptStore held in the lazily created BindPromptStore.settingLazy value.
 */
package app.feed;

public final class LoginSessionProvider {
    public static BindPromptStore getSession() {
        return (BindPromptStore) BindPromptStore.settingLazy.getValue();
    }
}
