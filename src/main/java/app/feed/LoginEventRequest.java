package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports one login event, named by the subclass, with the caller's extra parameters. */
public class LoginEventRequest implements Function0<Unit> {
    private final String event;
    private final Map<String, ?> extra;
    private final LoginArgsProvider args;
    private final Boolean isRegister;
    private final Aweme aweme;

    protected LoginEventRequest(String event, Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
        this.event = event;
        this.extra = extra;
        this.args = args;
        this.isRegister = isRegister;
        this.aweme = aweme;
    }

    @Override
    public Unit invoke() {
        EventTracker3.logMap(event, LoginEventParams.of(aweme, args, isRegister, extra));
        return Unit.INSTANCE;
    }
}
