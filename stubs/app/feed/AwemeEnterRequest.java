package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's login page opening event (the page's entry point and
 * the item that led to it, with the caller's extra parameters): its name appears nowhere in the
 * tree, so nothing is logged.
 */
public final class AwemeEnterRequest implements Function0<Unit> {

    public AwemeEnterRequest(Map<String, ?> extra, LoginArgsProvider args, boolean isRegister, Aweme aweme) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
