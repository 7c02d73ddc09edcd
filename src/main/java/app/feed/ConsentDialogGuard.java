/*
 * Exposes a lazily created setting as a Boolean; isEnabled gates the acceptance bookkeeping in
 * ConsentDialogClickListener.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(value = "ttul_consent_dialog_guard")
public final class ConsentDialogGuard {
    public static final LazyFactoryValue consentGuard = LazyFactory.create(LazyInitializers.get(219));
    public final static boolean isEnabled() {
        return (Boolean) consentGuard.getValue();
    }
}
