package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A function holding one capture, one body per index.
 * 476: after the feed avatar's follow event (AnchorLoadCallback 51) of a recommended author, the
 * follow is reported as a recommendation action, as 474 (AwemeClickCallback) reports the show; the
 * capture is the AnchorLoadCallback whose firstArg is the FeedAvatarPresenter.
 */
public final class CallbackLambda implements Function0<Unit> {
    public final Object captured;
    public final int index;

    public CallbackLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 476: {
                Aweme aweme = ((FeedAvatarPresenter) ((AnchorLoadCallback) captured).firstArg).getMAweme();
                User author = aweme != null ? aweme.author : null;
                if (author != null) {
                    HomepageEventReporter.report(RecActionType.FOLLOW, HomepageFeedEventReporter.buildUserParams(author, null, EmptyMap.INSTANCE));
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
