/*
 * Reports whether the first-launch login panel should be removed, reading the layered config and
 * falling back to the experiment value.
 */
package app.feed;

import com.bytedance.ies.abmock.ClientExpManager;

public final class LoginPanelExperiment {
    public static final boolean isRemoveFirstLaunchLoginPanel() {
        IConfigManager instance = LayeredConfigManager.getInstance();
        // ConfigResolver supplies the fallback under the same key, itself defaulting to false;
        // that fallback is passed to the layered config's getBoolean.
        return instance.getBoolean("remove_first_launch_login_panel", ((Boolean) ConfigResolver.get("remove_first_launch_login_panel", Boolean.TYPE, Boolean.valueOf(false), true, ClientExpManager.remove_first_launch_login_panel)).booleanValue());
    }
}
