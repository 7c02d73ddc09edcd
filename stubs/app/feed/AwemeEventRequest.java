package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's login event (a login step, with the page's entry
 * point, the item that led to it and the caller's extra parameters): its name appears nowhere in
 * the tree, so nothing is logged.
 */
public final class AwemeEventRequest implements Function0<Unit> {

    public AwemeEventRequest(Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
