/*
 * Registry of combined-request handlers keyed by endpoint path. The static block registers the
 * handlers once at class load, adding the portrait handler only if the server switch is on at that
 * moment. fetchMode returns the model that the matching handler last stored.
 */
package app.feed;

import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class SettingCombineRegistry implements CombineModeProvider {
    public static SettingCombineModel settingModel;
    public static final SettingCombineRegistry INSTANCE = new SettingCombineRegistry();
    public static ArrayList<SettingCombineCallback> callbacks = new ArrayList<>();
    public static HashMap<String, CombineRequest> modes = new HashMap<>();

    static {
        register(new OtherCombineMode());
        register(new NoticeCountMode());
        register(new ExtraCombineMode());
        register(new ComplianceSettingMode());
        if (PortraitSwitchConfig.serverPortraitSwitch) {
            register(new PortraitCombineMode());
        }
    }

    public static void register(CombineRequest mode) {
        String key = mode.getKey();
        if (key != null) {
            // A later mode with the same key replaces the earlier one; a null key is skipped.
            modes.put(key, mode);
        }
    }

    @Override
    public final BaseCombineMode fetchMode(String key) {
        CombineRequest registered = modes.get(key);
        if (registered != null) {
            return registered.getModel();
        }
        return null;
    }

    @Override
    public final void setCallback(SettingCombineCallback combineCallback2) {
        // Appended each time, so registering the same callback twice keeps both entries.
        callbacks.add(combineCallback2);
    }
}
