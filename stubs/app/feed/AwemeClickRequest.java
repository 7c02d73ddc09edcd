package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's sign-in tap event (a tap that starts a sign-in with a
 * platform): its name appears nowhere in the tree, so nothing is logged.
 */
public final class AwemeClickRequest implements Function0<Unit> {

    public AwemeClickRequest(LoginArgsProvider args, String platform, Boolean isRegister, boolean oneTap, Aweme aweme, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
