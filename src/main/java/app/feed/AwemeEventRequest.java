package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports a login event with the caller's extra parameters. */
public final class AwemeEventRequest implements Function0<Unit> {
    private final Map<String, ?> extra;
    private final LoginArgsProvider args;
    private final Boolean isRegister;
    private final Aweme aweme;

    public AwemeEventRequest(Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
        this.extra = extra;
        this.args = args;
        this.isRegister = isRegister;
        this.aweme = aweme;
    }

    @Override
    public Unit invoke() {
        EventTracker3.logMap("login_event", LoginEventParams.of(aweme, args, isRegister, extra));
        return Unit.INSTANCE;
    }
}
