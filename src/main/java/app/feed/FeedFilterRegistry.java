/*
 * Shares a single static final filter list bound to EmptyList.INSTANCE.
 */
package app.feed;

import java.util.List;

public final class FeedFilterRegistry {
    
    public static final List<FeedFilter> filters = EmptyList.INSTANCE;
}
