package app.feed;

import java.io.IOException;

/**
 * A request waiting on a connection: its timing info and, for a caller merged onto another
 * request, the outcome the owner's request left for it.
 */
public class PendingCall {
    public final RequestTimingMetrics requestInfo = new RequestTimingMetrics();
    public volatile boolean succeeded;
    public volatile IOException error;
}
