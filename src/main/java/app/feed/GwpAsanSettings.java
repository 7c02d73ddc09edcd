/*
 * Settings worker that uses a ConfigPoller as its poller and changes how the parent applies
 * overrides and defaults. In test crash mode it swaps a disabled core dump config for one built
 * from fixed parameters. It also reads the GWP-ASan and native heap tracking switches from custom
 * event settings, keeps the init parameters in a static field and hands an XasanConfig to
 * XasanController.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GwpAsanSettings extends AppReportWorker {
    public static JSONArray gwpAsanInitParams;

    public GwpAsanSettings(CachedSessionInfo sessionInfo) {
        super(sessionInfo);
    }

    @Override
    public ConfigTaskBase createPoller() {
        return new ConfigPoller(sessionInfo);
    }

    @Override
    public void applyConfig(JSONObject json) {
        super.applyConfig(json);
    }

    @Override
    public void applyOverrides(JSONObject json) {
        // With body fixing enabled the parent overrides are skipped and settings become a
        // NoopSettings.
        if (CrashBodyFixer.getInstance().bodyFixEnabled) {
            settings = new NoopSettings();
        } else {
            super.applyOverrides(json);
        }
    }

    @Override
    public void applyDefaults(JSONObject json) {
        super.applyDefaults(json);
        // 测试崩溃模式下使用内置的默认参数
        if (!coreDumpConfig.enabled && NpthGlobalConfig.isTestCrashMode()) {
            JSONArray params = new JSONArray();
            // A parse failure is swallowed and leaves params as the empty array, which is still
            // passed on.
            try {
                params = new JSONArray("[ \"1\", \"all\", \"all\",\"null\", \"lib\", \"SIG\", \"0\", \"0\", \"7\"]");
            } catch (Exception ignored) {
            }
            // Replaces the disabled config with one built from the fixed parameter array and two
            // true flags.
            coreDumpConfig = new CoreDumpConfig(params, true, true);
        }
    }

    @Override
    public void applyExtras(JSONObject json) {
        super.applyExtras(json);
    }

    @Override
    public void parseNpthSettings(JSONObject json) {
        // A missing custom_event_settings or npth_simple_setting returns early, leaving
        // gwpAsanInitParams and the Xasan config untouched.
        JSONObject customEvent = json.optJSONObject("custom_event_settings");
        if (customEvent == null) {
            return;
        }
        JSONObject npthSettings = customEvent.optJSONObject("npth_simple_setting");
        if (npthSettings == null) {
            return;
        }

        // optInt yields 0 for a missing key, so an absent switch counts as off.
        boolean gwpAsanEnabled = npthSettings.optInt("enable_gwp_asan") == 1;
        boolean nativeHeapEnabled = npthSettings.optInt("enable_native_heap_track") == 1;
        // Static, so it is shared by all instances, and null when the key is absent.
        gwpAsanInitParams = npthSettings.optJSONArray("gwp_asan_set_init_param");

        // True only when enable_gwp_asan is 1 and enable_native_heap_track is not 1; with both at
        // 1 it is false.
        boolean track1 = gwpAsanEnabled && !nativeHeapEnabled;
        XasanController.applyConfig(new XasanConfig(track1, gwpAsanInitParams));
    }
}
