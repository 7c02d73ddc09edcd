package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports a finished sign-in off the main thread: the login page's entry point, the platform
 * used, the signed-in uid, whether it made a new account, and the item that led to it.
 */
public final class LoginResultTask implements Function0<Unit> {
    private final Aweme aweme;
    private final LoginArgsProvider args;
    private final boolean isRegister;
    private final ItemInfo userInfo;
    private final String platform;
    private final boolean fromCache;

    public LoginResultTask(Aweme aweme, LoginArgsProvider args, boolean isRegister, ItemInfo userInfo, String platform, boolean fromCache) {
        this.aweme = aweme;
        this.args = args;
        this.isRegister = isRegister;
        this.userInfo = userInfo;
        this.platform = platform;
        this.fromCache = fromCache;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = new HashMap<>();
        if (args != null) {
            params.put("enter_from", args.getHint());
            params.put("enter_method", args.getEnterMethod());
        }
        params.put("platform", platform);
        params.put("is_register", isRegister ? "1" : "0");
        params.put("from_cache", fromCache ? "1" : "0");
        if (userInfo != null) {
            params.put("user_id", String.valueOf(userInfo.uid));
        }
        if (aweme != null) {
            params.put("group_id", aweme.aid);
        }
        EventTracker3.logMap("login_success", params);
        return Unit.INSTANCE;
    }
}
