package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the feed's copy of an item, over one captured value, by number. 306 (the digg state of
 * the captured item) and 307 (the captured repost data) are ExposeCallbackHandler's bodies of those
 * numbers. 308: the captured feed drops the item.
 */
public final class _5Cv implements Function1<Aweme, Unit> {
    public final Object value;
    public final int index;

    public _5Cv(Object value, int index) {
        this.value = value;
        this.index = index;
    }

    @Override
    public Unit invoke(Aweme aweme) {
        if (aweme == null) {
            return Unit.INSTANCE;
        }
        switch (index) {
            case 306:
            case 307:
                new ExposeCallbackHandler(value, index).invoke(aweme);
                break;
            case 308:
                // The captured feed removes the item taken down.
                ((ItemRemovedCallback<Aweme>) value).onResult(aweme, -1);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
