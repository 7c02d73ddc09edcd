package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports a sign-in or sign-up that failed with errorCode; the failing counterpart of LoginResultTask. */
public final class AwemeShowRequest implements Function0<Unit> {
    private final Aweme aweme;
    private final LoginArgsProvider args;
    private final boolean isRegister;
    private final int errorCode;
    private final String platform;
    private final boolean fromCache;

    public AwemeShowRequest(Aweme aweme, LoginArgsProvider args, boolean isRegister, int errorCode, String platform, boolean fromCache) {
        this.aweme = aweme;
        this.args = args;
        this.isRegister = isRegister;
        this.errorCode = errorCode;
        this.platform = platform;
        this.fromCache = fromCache;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = LoginEventParams.of(aweme, args, isRegister, null);
        params.put("platform", platform);
        params.put("from_cache", fromCache ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        EventTracker3.logMap("login_failure", params);
        return Unit.INSTANCE;
    }
}
