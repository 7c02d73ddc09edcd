package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's sign-in failure event (a sign-in or sign-up that
 * failed with errorCode, with the platform, the page's entry point and the item that led to it):
 * its name appears nowhere in the tree, so nothing is logged.
 */
public final class AwemeShowRequest implements Function0<Unit> {

    public AwemeShowRequest(Aweme aweme, LoginArgsProvider args, boolean isRegister, int errorCode, String platform, boolean fromCache) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
