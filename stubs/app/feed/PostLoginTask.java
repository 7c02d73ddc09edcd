package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's login event, run on the event tracker's executor after
 * a login finishes (PostLoginAction: the item that led to it, the account page, the page's flag,
 * the signed-in user, the platform, whether to sync), as AwemeRegisterTask stands in for the
 * sign-up event: its name appears nowhere in the tree, so nothing is logged.
 */
public final class PostLoginTask implements Function0<Unit> {
    public PostLoginTask(Aweme aweme, LoginArgsProvider page, boolean flag, User user, String platform, boolean needSync) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
