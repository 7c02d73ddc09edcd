/*
 * A stateless singleton task that logs one message_notice_show event for the yellow dot;
 * NoticeDotUtils and NotificationDotManager both submit INSTANCE.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class YellowDotReporter<V> implements Callable {

    public static final YellowDotReporter INSTANCE = new YellowDotReporter();

    @Override
    public final Object call() {
        // Builds a new map on each call, so repeated runs share no state.
        Map<String, String> params = new HashMap<>();
        params.put("notice_type", "yellow_dot");
        params.put("is_live", "0");
        AppEventLogger.logMap("message_notice_show", params);
        return Unit.INSTANCE;
    }
}
