package app.feed;

import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;

import java.util.HashMap;
import java.util.Map;

/** Reports a player surface left in an unexpected state, with the reason and whether it is still valid. */
public final class SurfaceWrapperReporter {
    private SurfaceWrapperReporter() {
    }

    public static void report(SurfaceWrapper wrapper, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("reason", reason);
        params.put("valid", String.valueOf(wrapper.isValid()));
        EventLogger2.logMap("surface_wrapper_report", params);
    }
}
