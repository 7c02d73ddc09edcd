/*
 * Builds a status panel that has only a title, chosen by feed type: one string for the follow
 * feed, another for the friends feed, and a default for every other type.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class StatusViewFactory
        implements ViewDecorator {
    public AbsFeedFragment host;

    public StatusViewFactory(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final View decorate(View view) {
        AbsFeedFragment presenter = host;
        // FOLLOW_FEED is checked first, and getFeedTypeEnum may be called twice.
        int title = (presenter.getFeedTypeEnum() == FeedType.FOLLOW_FEED ? R.string.d9c
                : presenter.getFeedTypeEnum() == FeedType.FRIENDS_FEED ? R.string.d_f
                : R.string.d6k);

        Context context0 = view.getContext();
        StatusBuilder v = new StatusBuilder(context0);
        v.setTitle(title);

        PanelStatus status = v.status;

        Context view1 = view.getContext();

        StatusPanelView status2 = new StatusPanelView(view1);

        status2.setStatus(status);

        return status2;
    }
}
