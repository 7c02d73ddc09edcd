package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's extra login information event (the extra parameters
 * the caller gives, with the page's entry point and the item that led to it): its name appears
 * nowhere in the tree, so nothing is logged.
 */
public final class AwemeExtraRequest implements Function0<Unit> {

    public AwemeExtraRequest(Map<String, ?> extra, LoginArgsProvider args, Boolean isRegister, Aweme aweme) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
