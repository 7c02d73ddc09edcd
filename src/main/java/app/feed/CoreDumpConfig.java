/*
 * Sets the enabled flag from two feature switches and a JSON array config.
 */
package app.feed;

import org.json.JSONArray;

/**
 * 用于控制是否进行core_dump。
 */
public final class CoreDumpConfig {
    public boolean enabled;

    public CoreDumpConfig(JSONArray cfg, boolean enable_npth_caughtcrash, boolean nativeCrashFeature) {
        enabled = enable_npth_caughtcrash && nativeCrashFeature;
        if (cfg == null || cfg.length() >= 10) {
            this.enabled = false;
        }

        if (enabled) {
            StringBuffer stringBuffer = new StringBuffer("");
            // While still enabled, the result depends only on whether the first entry reads "1".
            // For example, ["1", "x"] enables and ["0"] disables.
            boolean feature = "1".equals(cfg.optString(0));
            for (int i = 0; i < cfg.length(); i++) {
                stringBuffer.append(cfg.optString(i) + "#");
            }
            enabled = feature;

        } else {
            // Test crash mode forces the flag on whenever the switches or the config left it off.
            if (NpthGlobalConfig.isTestCrashMode()) {
                enabled = true;
            }
        }
    }

    @Override
    public final String toString() {
        return "CoreDumpConfig"
            + "{"
            + "isEnable=" + enabled
            + ", nativeCrashFeature=" + null
            + "}";
    }
}
