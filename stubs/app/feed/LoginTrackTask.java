package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's sign-in-by-code success event (run on the event
 * tracker's executor with the item that led to the login, the login page, the signed-in item and
 * the platform, "email" or "sms_verification"): its name appears nowhere in the tree, so nothing is
 * logged.
 */
public final class LoginTrackTask implements Function0<Unit> {
    public LoginTrackTask(Aweme aweme, LoginArgsProvider args, boolean success, ItemInfo item, String platform, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
