package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A function holding two captures, one body per index.
 * 31: the feed avatar's follow (AnchorLoadCallback 51) of a recommended author: the recommendation
 * params of the item (HomepageFeedEventReporter.buildEventParams) join the follow event's extra map
 * (first), so they are sent with that event; second is the AnchorLoadCallback whose firstArg is the
 * FeedAvatarPresenter.
 */
public final class PairLambda implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final int index;

    public PairLambda(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        switch (index) {
            case 31: {
                Map<String, String> extra = (Map<String, String>) first;
                Aweme aweme = ((FeedAvatarPresenter) ((AnchorLoadCallback) second).firstArg).getMAweme();
                if (aweme != null) {
                    extra.putAll(HomepageFeedEventReporter.buildEventParams(aweme));
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
