/*
 * Answers the experiment client from app state: the AB version and events go to AppLog, mock
 * config comes from the local test API, the user id from the account manager, and two switches
 * from a cached Keva flag and a key setting.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import com.bytedance.keva.KevaImpl;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.local.test.LocalTestApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Map;

// 配置提供者 2
public final class ExperimentClientConfigProvider extends ExperimentClientConfigSource {

    /**
     * Null until isLibraConfigEnabled first runs; after that it holds the first value read for the
     * life of this object, so later changes to the stored setting are not seen.
     */
    public Boolean cachedFlag;

    @Override
    public void setAbVersion(String version) {
        AppLog.setAbSDKVersion(version);
    }

    @Override
    public void reportEvent(String event, Map<String, String> params) {
        TaskExecutor.call(new ACallableS0S1100000_1(params, event, 26), AppLogEventTracker.getExecutor(), null);
    }

    @Override
    public boolean isMockEnabled() {
        LocalTestApi api = LocalTestApiHolder.instance.api;
        return (api == null || api.getConfigMock() == null) ? false : true;
    }

    @Override
    public ConfigMock getConfigMock() {
        // Assumes the test API is set, as isMockEnabled checks; a null or non-ConfigMock value
        // falls back to a new DefaultConfig.
        Object mock = LocalTestApiHolder.instance.api.getConfigMock();
        ConfigMock cm = mock instanceof ConfigMock ? (ConfigMock) mock : null;
        return cm == null ? new DefaultConfig() : cm;
    }

    @Override
    public String getUserId() {
        try {
            // Being logged out, a null id, or any thrown error all yield an empty string.
            String uid = null;
            if (AccountManager.getInstance().isLogin()) {
                uid = AccountManager.getInstance().getCurUserId();
            }
            if (uid != null) {
                return uid;
            }
            return "";
        } catch (Throwable th) {
            return "";
        }
    }

    @Override
    public boolean isLibraConfigEnabled() {
        if (cachedFlag == null) {
            cachedFlag = KevaImpl.getRepoSync("settings_v3_config", 1)
                    .getBoolean("tt_use_libra_config_and", true);
        }
        return cachedFlag;
    }

    @Override
    public boolean isExperimentOn() {
        return ((Number) OfflineModeKeySettingB.keySettingB.getValue()).intValue() == 1;
    }
}
