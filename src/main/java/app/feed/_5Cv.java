package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the feed's copy of an item, over one captured value, by number. 306: takes the
 * digg state of the captured item and records the like state. 307: takes the captured repost data.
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
                if (aweme.statistics != null) {
                    aweme.statistics.diggCount = source.statistics.diggCount;
                }
                aweme.userDigg = source.userDigg;
                UserActionTracker.logAction(aweme.aid, null, UserActionType.LIKE, aweme.userDigg == 1 ? TriStateFlag.TRUE : TriStateFlag.FALSE);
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
