package common;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Whether the second version of the startup hooks is installed: the "ultra_hook_v2" setting,
 * read once; its default is 1 (on), as in PlayerConfig's defaults.
 */
@SettingsKey(L = "ultra_hook_v2")
public final class HookV2Config {
    public static final boolean enabled = SettingsManager.getInt("ultra_hook_v2", 1) == 1;

    private HookV2Config() {
    }
}
