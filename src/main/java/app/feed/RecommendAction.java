/*
 * Implements the long-press Recommend option as a toggle driven by the repost service. bindView
 * checks the video's repost status and either calls repostAweme with false and a guide callback or
 * binds a popup listener. It then logs recommend_cancel or recommend to match. handleClick is
 * empty, so the work happens only through bindView.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class RecommendAction extends AwemeOptionAction {

    public final ShareMenuBuilder menuBuilder;

    public RecommendAction(ShareMenuBuilder shareMenuBuilder) {
        super(shareMenuBuilder);
        this.menuBuilder = shareMenuBuilder;
    }

    @Override
    public final void handleClick(View view) {
    }

    @Override
    public final void bindView(View view) {
        Aweme aweme = this.aweme;
        if (aweme != null) {
            int repostStatus = RepostServiceDelegate.INSTANCE.getRepostStatus(aweme.aid, "createRepostItem");
            // Status 1 or 2 takes the cancel path; every other value, including unknown ones,
            // takes the recommend path.
            if (repostStatus == 1 || repostStatus == 2) {
                RepostServiceDelegate.INSTANCE.repostAweme(aweme.aid, new RepostGuideCallback(this), false);
                EventParams eventParamsY = new EventParams();
                eventParamsY.appendParam("enter_from", this.menuBuilder.pageType);
                eventParamsY.appendParam("enter_method", "panel");
                eventParamsY.appendParam("panel_source", "long_press");
                eventParamsY.appendParam("author_id", aweme.getAuthorUid());
                eventParamsY.appendParam("group_id", aweme.aid);
                AppEventLogger.logMap("recommend_cancel", eventParamsY.params);
                return;
            }
            // No repost call is made here; only the RepostPopupCallback is bound for this video id
            // before logging.
            RepostServiceDelegate.INSTANCE.bindRepostListener(aweme.aid, new RepostPopupCallback(this, aweme));
            EventParams eventParamsY2 = new EventParams();
            eventParamsY2.appendParam("enter_from", this.menuBuilder.pageType);
            eventParamsY2.appendParam("enter_method", "panel");
            eventParamsY2.appendParam("panel_source", "long_press");
            eventParamsY2.appendParam("author_id", aweme.getAuthorUid());
            eventParamsY2.appendParam("group_id", aweme.aid);
            AppEventLogger.logMap("recommend", eventParamsY2.params);
        }
    }
}
