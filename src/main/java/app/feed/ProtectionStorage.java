/*
 * Keeps the protection settings in a static field backed by a key-value repo, and decides when the
 * AppLog header is refreshed. saveSettings records the old restriction, then replaces and persists
 * the settings. It then compares old and new roles and restriction to choose whether to call
 * updateAppLogHeader, and with which flag.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * Persist protection settings within a KEVA repo and hold in-memory state.
 */
public final class ProtectionStorage {
    /**
     * Declared above settings so the repo exists when loadSettings runs during class
     * initialization.
     */
    public static final Keva storage = KevaImpl.getRepo("lite_protection_storage", 0);
    public static ProtectionSettings settings = loadSettings();

    public static ProtectionSettings loadSettings() {
        boolean self = storage.getBoolean("is_restrict_mode_self", false);
        boolean fm = storage.getBoolean("is_restrict_mode_fm", false);
        int identity = storage.getInt("user_identity", 0);
        return new ProtectionSettings(self, fm, identity);
    }

    public static void saveSettings(ProtectionSettings newSettings) {
        // Null is stored as both flags false and identity 0.
        ProtectionSettings nonNull = newSettings != null ? newSettings : new ProtectionSettings(false, false, 0);
        ProtectionSettings old = settings;
        // Captured before settings is replaced, because isRestricted reads the static field.
        boolean oldRestricted = isRestricted();
        // Replaced before any header update, because updateAppLogHeader reads the level back
        // through isRestricted.
        settings = nonNull;
        storage.storeBoolean("is_restrict_mode_self", nonNull.restrictModeSelf);
        storage.storeBoolean("is_restrict_mode_fm", nonNull.restrictModeFm);
        storage.storeInt("user_identity", nonNull.userIdentity);

        LinkRole first = getRole(old);
        boolean newFm = false;
        // When leaving the child role, a new UNLINK_LOCKED role returns with no header change. A
        // restricted child instead gets updateAppLogHeader(false), which skips clearing caches. An
        // unrestricted child falls through to the general comparison.
        if (first == LinkRole.CHILD && LinkRoleResolver.resolve(nonNull.userIdentity) != LinkRole.CHILD) {
            if (LinkRoleResolver.resolve(nonNull.userIdentity) == LinkRole.UNLINK_LOCKED) {
                return;
            }
            if (oldRestricted) {
                AppLogHeaderHelper.updateAppLogHeader(false);
                return;
            }
        } else if (LinkRoleResolver.resolve(nonNull.userIdentity) == LinkRole.CHILD) {
            ProtectionSettings current = settings;
            if (current != null) {
                newFm = current.restrictModeFm;
            }
            // A child follows only its fm flag. For example, an unrestricted old state and a new
            // fm of true give updateAppLogHeader(true), which clears template caches first.
            if (newFm != oldRestricted) {
                AppLogHeaderHelper.updateAppLogHeader(newFm);
                return;
            }
        }
        boolean isRestrict = isRestricted();
        if (oldRestricted != isRestrict) {
            AppLogHeaderHelper.updateAppLogHeader(isRestrict);
        }
    }

    public static LinkRole getRole(ProtectionSettings protectionSettings) {
        return LinkRoleResolver.resolve(protectionSettings != null ? protectionSettings.userIdentity : 0);
    }
    /**
     * Examples: UNLINK_LOCKED with fm false and self true gives true; CHILD with fm false and self
     * true gives false.
     */
    public static boolean isRestricted() {
        LinkRole role = getRole(settings);
        boolean restrictModeFm = settings != null && settings.restrictModeFm;
        if (role == LinkRole.CHILD) {
            return restrictModeFm;
        }
        if (role == LinkRole.UNLINK_LOCKED && restrictModeFm) {
            return true;
        }
        return settings != null && settings.restrictModeSelf;
    }
}
