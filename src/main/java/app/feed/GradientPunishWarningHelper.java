/*
 * Reads the warning setting and keeps per-user click flags in a local key-value store;
 * warningDialog is shared with the click listener, which dismisses it.
 */
package app.feed;

import android.app.Dialog;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;

public final class GradientPunishWarningHelper {

    public static Dialog warningDialog;
    public static final Keva store = KevaImpl.getRepo("gradient_punish_warning", 0);

    public final static GradientPunishWarning getGradientPunishWarning() {
        Object obj;
        // Any Throwable from the settings lookup yields null.
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getSetting("gradient_punish_warning", GradientPunishWarning.class);
        } catch (Throwable unused) {
            obj = null;
        }
        return (GradientPunishWarning) obj;
    }

    /**
     * The key is the fixed prefix plus the user id; for example, uid 42 gives
     * has_click_warning_dialog_42.
     */
    public final static void setClickedWarning(String str, boolean z) {
        store.storeBoolean("has_click_warning_dialog_" + str, z);
    }
}
