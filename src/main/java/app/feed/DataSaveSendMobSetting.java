/*
 * Returns the data-save reporting parameters stored under the settings key "ut_data_mob_setting",
 * and never returns null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;
import com.ss.android.ugc.aweme.net.dataCollector.setting.DataSaveSendMobSettingParam;

@SettingsKey(key = "ut_data_mob_setting")
public final class DataSaveSendMobSetting {


    public static final LazyFactoryValue paramLazy = LazyFactory.create(LambdaPool.get(810));
    public static final DataSaveSendMobSettingParam defaultParam = new DataSaveSendMobSettingParam(true, 1.0f, 180000L);

    public static final DataSaveSendMobSettingParam getSetting() {

        // With the gate open, the value comes from the lazy holder, which is computed once and
        // then reused.
        if (SettingsGate.allow(2)) {
            return (DataSaveSendMobSettingParam) paramLazy.getValue();
        }

        // Otherwise the settings manager is asked on every call, with defaultParam as the
        // fallback; a null result still yields defaultParam.
        DataSaveSendMobSettingParam setting = (DataSaveSendMobSettingParam) SettingsManager.getInstance().getSettingOrDefault("ut_data_mob_setting", DataSaveSendMobSettingParam.class, defaultParam);

        return setting != null ? setting : defaultParam;
    }
}
