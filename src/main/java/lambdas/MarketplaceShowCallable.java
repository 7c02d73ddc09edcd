package lambdas;

import app.feed.AppLogEventTracker;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Merged callable for marketplace events: kind picks the body. Kind 14 logs the event under its
 * name with the given params plus the item's group_id and author_id.
 */
public final class MarketplaceShowCallable implements Callable<Object> {
    public final Aweme aweme;
    public final Map<String, String> params;
    public final String eventName;
    public final int kind;

    public MarketplaceShowCallable(Aweme aweme, Map<String, String> params, String eventName, int kind) {
        this.aweme = aweme;
        this.params = params;
        this.eventName = eventName;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (this.kind != 14) {
            throw new IllegalStateException("unknown kind " + this.kind);
        }
        // A copy, so the caller's map is left as it was.
        HashMap<String, String> eventParams = new HashMap<>(this.params);
        eventParams.put("group_id", this.aweme.aid);
        eventParams.put("author_id", this.aweme.getAuthorUid());
        AppLogEventTracker.logMap(this.eventName, eventParams);
        return Unit.INSTANCE;
    }
}
