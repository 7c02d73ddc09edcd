package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

/**
 * The classic long-press sheet of a feed item, opened when the long_press_share setting is 0
 * (LongPressPanelDialog serves the other values). It carries the item, the page it was opened
 * from and the request id for the actions it offers.
 */
public final class LongPressDialog extends BottomSheetBase implements DismissibleDialog {
    public final Aweme aweme;
    public final String enterFrom;
    public final String requestId;
    public final FeedContext feedContext;

    public LongPressDialog(Context context, Aweme aweme, String enterFrom, String requestId, FeedContext feedContext) {
        super(context, R.style.lj);
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.requestId = requestId;
        this.feedContext = feedContext;
    }
}
