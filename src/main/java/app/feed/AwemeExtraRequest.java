package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/** Reports extra login information given by the caller. */
public final class AwemeExtraRequest extends LoginEventRequest {
    public AwemeExtraRequest(Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
        super("login_extra", extra, args, isRegister, aweme);
    }
}
