package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's finished sign-in event (run off the main thread with
 * the login page's entry point, the platform used, the signed-in user, whether it made a new
 * account and the item that led to it): the first commit logs no such event, so nothing is logged.
 */
public final class LoginResultTask implements Function0<Unit> {
    public LoginResultTask(Aweme aweme, LoginArgsProvider args, boolean isRegister, ItemInfo userInfo, String platform, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
