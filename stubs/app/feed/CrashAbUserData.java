package app.feed;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

import java.util.Collections;
import java.util.Map;

/**
 * Plain stand-in for the experiment versions attached to each crash report: the crash SDK would
 * receive the versions the app runs under, but the user-data key they go under is not in this
 * program, so nothing is attached.
 */
public final class CrashAbUserData implements AttachUserData {
    @Override
    public Map<? extends String, ? extends String> getUserData(CrashType type) {
        return Collections.emptyMap();
    }
}
