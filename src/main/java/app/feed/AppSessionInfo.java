/*
 * An app-level cached session that, when built with version data, also stores the app version in
 * the global CrashConfig and passes it to the native layer. Its logger is the one shared
 * SessionManager logger, re-pointed at this session on each request.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.crash.jni.NativeBridge;

import java.util.Map;

import org.json.JSONObject;

public class AppSessionInfo extends CachedSessionInfo {
    public AppSessionInfo() {
        super();
    }

    public AppSessionInfo(String sessionId, long versionCode, long launchTime, long updateTime, String versionName) {
        super(sessionId, versionCode, launchTime, updateTime, versionName);
        // The globals are only written while no version JSON is stored, so once one has been
        // built, later sessions leave them alone.
        if (CrashConfig.appVersionJson == null) {
            CrashConfig.appVersionCode = versionCode;
            CrashConfig.appVersionName = versionName;
            String versionJson;
            // A zero code or an empty name gives no JSON. For example, code 0 with name "1.0"
            // stores null, so the next session tries again.
            if (CrashConfig.appVersionCode != 0L && !TextUtils.isEmpty(CrashConfig.appVersionName)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("version_code", CrashConfig.appVersionCode);
                    jsonObject.put("version_name", CrashConfig.appVersionName);
                    versionJson = jsonObject.toString();
                } catch (Throwable unused) {
                    versionJson = null;
                }
            } else {
                versionJson = null;
            }
            CrashConfig.appVersionJson = versionJson;
            if (versionJson != null) {
                String appVersion = CrashConfig.appVersionJson;
                // The native call is skipped when the library isn't loaded.
                if (NativeBridge.isSoLoaded) {
                    NativeBridge.nSetAppVersion(appVersion);
                }
            }
        }
    }

    @Override
    public Map<String, Object> getExtras() {
        return null;
    }

    @Override
    public final CrashSessionLogger getLogger() {
        // The shared logger is rebound to whichever session asked for it last.
        CrashSessionLogger logger = SessionManager.getLogger();
        logger.session = this;
        return logger;
    }
}
