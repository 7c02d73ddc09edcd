package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports a tap that starts a sign-in with a platform. */
public final class AwemeClickRequest implements Function0<Unit> {
    private final LoginArgsProvider args;
    private final String platform;
    private final Boolean isRegister;
    private final boolean oneTap;
    private final Aweme aweme;
    private final boolean fromCache;

    public AwemeClickRequest(LoginArgsProvider args, String platform, Boolean isRegister, boolean oneTap, Aweme aweme, boolean fromCache) {
        this.args = args;
        this.platform = platform;
        this.isRegister = isRegister;
        this.oneTap = oneTap;
        this.aweme = aweme;
        this.fromCache = fromCache;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = LoginEventParams.of(aweme, args, isRegister, null);
        params.put("platform", platform);
        params.put("is_one_tap", oneTap ? "1" : "0");
        params.put("from_cache", fromCache ? "1" : "0");
        EventTracker3.logMap("login_submit", params);
        return Unit.INSTANCE;
    }
}
