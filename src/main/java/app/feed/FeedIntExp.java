package app.feed;

import X._5MW;

/**
 * defaultValue is not read by getValue. The lazy value must be a Number.
 */
public final class FeedIntExp {
    public static final int defaultValue = 0;

    public static final _5MW exp$delegate =
            LazyFactory.create(StringTable.getArray(699));

    public static final int getValue() {
        return ((Number) exp$delegate.getValue()).intValue();
    }
}
