/*
 * Placeholder tracer whose null results make the dump write an empty current object and an empty
 * history array.
 */
package app.feed;

import java.util.List;

public final class EmptyLooperTracer implements ItemSource {
    @Override
    public final List<MessageRecord> getItems() { return null; }

    @Override
    public final MessageRecord getDefaultItem() { return null; }
}
