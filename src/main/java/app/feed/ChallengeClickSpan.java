/*
 * Click span for a challenge tag: it draws in the given link color, and a click builds a challenge
 * URL from the tag's cid, the Aweme's aid and the current comment page title, then opens it
 * through AppRouter.
 */
package app.feed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class ChallengeClickSpan extends ClickableSpan {

    public Context context;

    public TextExtraStruct extra;

    public Aweme aweme;

    public int linkColor;

    public ChallengeClickSpan(Context context, TextExtraStruct extra, Aweme aweme, int linkColor) {
        this.context = context;
        this.extra = extra;
        this.aweme = aweme;
        this.linkColor = linkColor;
    }

    @Override
    public final void onClick(View widget) {
        // The title stays null when this context has no feed controller or the controller has no
        // comment state.
        CommentPanelController controller = CommentPanelRegistry.getFeedController(context);
        String title = null;
        if (controller != null) {
            CommentPageInfo state = controller.getCommentState();
            if (state != null) {
                title = state.title;
            }
        }
        String url = ShareUrlBuilder.buildChallengeUrl(UrlParamUtils.appendClickStartTime(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.AGGREGATION_CHALLENGE), System.currentTimeMillis()), extra.cid, aweme.aid, title, "", false, "0");
        // Navigation happens only when the cid is non-empty.
        if (!TextUtils.isEmpty(extra.cid)) {
            AppRouter.INSTANCE.openUrl(url);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // ClickableSpan's default drawing takes its color from ds.linkColor, so the field must be
        // set before calling super.
        ds.linkColor = linkColor;
        super.updateDrawState(ds);
    }
}
