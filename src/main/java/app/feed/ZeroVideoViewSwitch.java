/*
 * Decides whether zero-video-view monitoring runs by combining the remote switch with per-mille
 * sampling, and records the result in the key-value store as enable_flag.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.vv.ZeroVideoViewSettingParam;

import java.util.Random;

public final class ZeroVideoViewSwitch {

    public static boolean sampled;
    public static boolean enabled;

    public static final boolean resolveEnableFlag() {
        SettingsManager sm = SettingsManager.getInstance();
        ZeroVideoViewSettingParam settings = (ZeroVideoViewSettingParam)
                sm.getSettingOrDefault("zero_video_view_monitor", ZeroVideoViewSettingParam.class, ZeroVideoViewSettings.settingParam);
        if (settings == null) {
            settings = new ZeroVideoViewSettingParam(true, true, 50);
        }

        // enable counts only while switch_ is on.
        boolean aBoolean = false;
        if (settings.switch_) {
            aBoolean = settings.enable;
        }

        // Sampled in: a random draw out of 1000 falls below the per-mille rate
        boolean b = false;
        int syncSamplingRate = settings.ratePerMil;
        try {
            int random = new Random().nextInt(1000);
            // Rates outside 1 to 1000 never sample in. Rate 50 passes for draws 0 to 49, about 5%
            // of calls, and each call draws again.
            if (syncSamplingRate >= 1 && syncSamplingRate <= 1000 && random < syncSamplingRate) {
                b = true;
            }
        } catch (Throwable e) {
        }

        boolean finalAfterSwitcher = false;
        if (aBoolean && b) {
            finalAfterSwitcher = true;
        }

        // Written as 1 or 0 on every call, replacing the previous result.
        UnreportedDataStore.getKeva().storeInt("enable_flag", finalAfterSwitcher ? 1 : 0);
        return finalAfterSwitcher;
    }
}
