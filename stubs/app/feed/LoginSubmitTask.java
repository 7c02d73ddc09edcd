package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's one-tap login success event (run on the event
 * logger's executor with the item that led to the login, the login page, the signed-in item and
 * the enter method "one_login_" plus the platform): its name appears nowhere in the tree, so
 * nothing is logged.
 */
public final class LoginSubmitTask implements Function0<Unit> {
    public LoginSubmitTask(Aweme aweme, LoginArgsProvider args, boolean isRegister, ItemInfo item, String enterMethod, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
