package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/** Reports the opening of the login page, with the caller's extra parameters. */
public final class AwemeEnterRequest extends LoginEventRequest {
    public AwemeEnterRequest(Map<String, ?> extra, LoginArgsProvider args, boolean isRegister, Aweme aweme) {
        super("login_enter", extra, args, isRegister, aweme);
    }
}
