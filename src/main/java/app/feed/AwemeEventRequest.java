package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/** Reports a login event with the caller's extra parameters. */
public final class AwemeEventRequest extends LoginEventRequest {
    public AwemeEventRequest(Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
        super("login_event", extra, args, isRegister, aweme);
    }
}
