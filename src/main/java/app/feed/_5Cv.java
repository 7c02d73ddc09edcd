package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the feed's copy of an item, over one captured value, by number. 306: takes the
 * digg state of the captured item. 307: takes the captured repost data.
 * 308: the captured feed drops the item.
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
            case 306: {
                Aweme source = (Aweme) value;
                aweme.userDigg = source.userDigg;
                if (source.statistics != null) {
                    if (aweme.statistics == null) {
                        aweme.statistics = source.statistics;
                    } else {
                        aweme.statistics.diggCount = source.statistics.diggCount;
                    }
                }
                break;
            }
            case 307:
                aweme.awemeRepostData = (AwemeRepostData) value;
                break;
            case 308:
                // The captured feed removes the item taken down.
                ((ResultCallback10<Aweme>) value).onResult(aweme, -1);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
