package app.feed;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.ss.android.common.applog.AppLog;

import java.util.Collections;
import java.util.Map;

/** Attaches the experiment versions the app runs under ("ab_sdk_version") to each crash report; nothing before they are known. */
public final class CrashAbUserData implements AttachUserData {
    @Override
    public Map<? extends String, ? extends String> getUserData(CrashType type) {
        String version = AppLog.getAbSDKVersion();
        if (version == null || version.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("ab_sdk_version", version);
    }
}
