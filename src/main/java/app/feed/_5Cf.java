package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers that capture nothing, by number: get$arr$ hands out the one whose index the
 * caller passes, and invoke() makes its value. An index with no body here yields null.
 */
@SuppressWarnings("rawtypes")
public final class _5Cf extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;

    public _5Cf(int index) {
        super(0);
        this.index = index;
    }

    public static _5Cf get$arr$(int index) {
        return new _5Cf(index);
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 808:
                // The traffic report is flushed every three minutes, the span its three_min figures count.
                return 180_000L;
            case 809:
                return new TrafficDatabase();
            case 673:
                // The feed page's video preload config: the shared one.
                return PreloadHolder.preloadConfig;
            case 674:
                // Whether the feed page keeps the item it shows for the feed cache: a plain stand-in
                // for a settings-server switch whose key appears nowhere in the tree, so it answers
                // its absent state (off).
                return false;
            default:
                return null;
        }
    }
}
