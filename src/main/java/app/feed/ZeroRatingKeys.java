package app.feed;

/**
 * Keys
 */
public final class ZeroRatingKeys {

    /**
     * Both keys are created when the class first loads, in field order.
     */
    public static final LazyValue3 keyA = LazyFactory.create(StringTable2.get(252));
    public static final LazyValue3 keyB = LazyFactory.create(StringTable2.get(251));
}
