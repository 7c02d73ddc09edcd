package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's platform sign-in success event (run on the event
 * tracker's executor with the item that led to the login, the login page, the signed-in item and
 * the platform): its name appears nowhere in the tree, so nothing is logged.
 */
public final class AwemeRefreshTask implements Function0<Unit> {
    public AwemeRefreshTask(Aweme aweme, LoginArgsProvider args, boolean isRegister, ItemInfo item, String platform, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
