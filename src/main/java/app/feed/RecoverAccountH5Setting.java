/*
 * Marks the recover_account_h5_settings key and declares no members of its own.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "recover_account_h5_settings")
public final class RecoverAccountH5Setting {

}
