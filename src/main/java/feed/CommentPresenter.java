package feed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.feed.ClickCommentIconEvent;
import app.feed.CommentPageInfo;
import app.feed.CommentPanelParams;
import app.feed.LynxUrlResolver;
import app.feed.PanelLauncher;
import app.feed.UrlKey;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** The comment button of a photo-mode page: the item's comment count, and opening its comments. */
public class CommentPresenter extends HolderPresenter {
    public long count;

    public CommentPresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        count = aweme.statistics != null ? aweme.statistics.commentCount : 0L;
    }

    public void updateCount(long count) {
        this.count = count;
    }

    /** Opens the comment panel of the bound item over the page's activity. */
    public void openComment() {
        Activity activity = holder.getActivity();
        if (aweme == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        openComment((FragmentActivity) activity, holder.getString("enter_from"), aweme);
    }

    /**
     * Opens the item's comment panel over the activity, for the page named by enterFrom (the feed's
     * comment button too), as a click on the comment icon.
     */
    public static void openComment(FragmentActivity activity, String enterFrom, Aweme aweme) {
        CommentPageInfo pageInfo = new CommentPageInfo(enterFrom, ClickCommentIconEvent.instance, String.valueOf(activity.hashCode()), null, null, 0L, null, 120);
        PanelLauncher.holder.getTracker().openPanel(activity, LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.COMMENT), new CommentPanelParams(aweme, pageInfo));
    }
}
