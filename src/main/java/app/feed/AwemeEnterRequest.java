package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports the opening of the login page, with the caller's extra parameters. */
public final class AwemeEnterRequest implements Function0<Unit> {
    private final Map<String, ?> extra;
    private final LoginArgsProvider args;
    private final boolean isRegister;
    private final Aweme aweme;

    public AwemeEnterRequest(Map<String, ?> extra, LoginArgsProvider args, boolean isRegister, Aweme aweme) {
        this.extra = extra;
        this.args = args;
        this.isRegister = isRegister;
        this.aweme = aweme;
    }

    @Override
    public Unit invoke() {
        EventTracker3.logMap("login_enter", LoginEventParams.of(aweme, args, isRegister, extra));
        return Unit.INSTANCE;
    }
}
