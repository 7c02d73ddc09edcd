/*
 * Implements the long-press Dislike option: a click opens a two-step action panel bound to the
 * current video and logs a dislike analytics event. The panel calls back into this object through
 * TwoStepActionListener. The first step only closes the menu; the second closes it, shows a
 * confirmation toast and passes the video id to the page's AuthorDeleteListener service. bindView
 * hides any open dialogs before delegating to handleClick.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DislikeAction extends AwemeOptionAction
        implements TwoStepActionListener {

    /**
     * The panel and its config are created once per action and reused, so each click reconfigures
     * the same panel.
     */
    public final ExecutorTaskCallback actionPanel = new ExecutorTaskCallback();
    public final ExecutorTask panelConfig = new ExecutorTask();

    public DislikeAction(ShareMenuBuilder shareMenuBuilder) {
        super(shareMenuBuilder);
    }

    @Override
    public final void onFirstStep() {
        this.holder.dismissMenu();
    }

    @Override
    public final void handleClick(View view) {
        this.actionPanel.configure(this.panelConfig);
        // Set on every click so the panel's step callbacks reach onFirstStep and onSecondStep of
        // this action.
        this.actionPanel.listener = this;
        this.actionPanel.show(this.aweme, Integer.valueOf(-1));
        // The panel is shown even with a null video; only the event logging is skipped.
        if (this.aweme != null) {
            Map<String, String> mapL = new LinkedHashMap<>();
            Aweme aweme2 = this.aweme;
            String requestId = "";
            String groupId;
            if (aweme2 == null || (groupId = aweme2.aid) == null) {
                groupId = "";
            }
            mapL.put("group_id", groupId);
            Aweme aweme3 = this.aweme;
            String authorId;
            if (aweme3 == null || (authorId = aweme3.getAuthorUid()) == null) {
                authorId = "";
            }
            mapL.put("author_id", authorId);
            mapL.put("enter_from", this.holder.pageType);
            // play_mode is only logged on the homepage_hot page, where it carries the current
            // auto-scroll mode name.
            if ("homepage_hot".equals(this.holder.pageType)) {
                mapL.put("play_mode", AutoScrollManager.currentModeName());
            }
            if (TtUpvoteExperiment.isUpvoteGroupTwo()) {
                Aweme aweme5 = this.aweme;
                if (aweme5 != null) {
                    AwemeRepostData awemeRepostData = aweme5.awemeRepostData;
                    List<EachRepostStruct> allRepostStructDataList;
                    EachRepostStruct eachRepostStruct;
                    User user;
                    String uid;
                    // The uid comes from the user of the first repost entry. Any null along that
                    // chain yields null, which is then passed to the current-user check.
                    if (awemeRepostData != null
                            && (allRepostStructDataList = awemeRepostData.allRepostStructDataList) != null
                            && (eachRepostStruct = UrlListUtils.firstOrNull(allRepostStructDataList)) != null
                            && (user = eachRepostStruct.user) != null) {
                        uid = user.getUid();
                    } else {
                        uid = null;
                    }
                    mapL.put("is_recommend", String.valueOf(AwemeChecks.isRecommend(aweme5, UserIdHelper.isCurrentUser(uid))));
                }
            }
            mapL.put("enter_method", "long_press");
            ImpressionTracker impressionTracker = this.holder.getService(ImpressionTracker.class);
            if (impressionTracker != null) {
                Aweme aweme4 = this.aweme;
                String aid;
                if (aweme4 == null || (aid = aweme4.aid) == null) {
                    aid = "";
                }
                // requestId stays empty when there is no ImpressionTracker or it has no id for
                // this video, and the same value feeds both log_pb and request_id.
                String trackedRequestId = impressionTracker.getRequestId(aid);
                if (trackedRequestId != null) {
                    requestId = trackedRequestId;
                }
            }
            mapL.put("log_pb", LogPbEncoder.buildImprIdJson(requestId));
            mapL.put("request_id", requestId);
            AwemeEventUtils.addAwemeParams(mapL, this.aweme);
            AppEventLogger.logMap("dislike", mapL);
        }
    }

    @Override
    public final void onSecondStep() {
        this.holder.dismissMenu();
        // Falls back to the application context when no activity is tracked, so the toast is still
        // shown.
        ToastHelper.create(ActivityTracker.instance.getCurrentActivity() != null ? ActivityTracker.instance.getCurrentActivity() : AppContextHolder.appContext, R.string.d2a).show();
        if (this.aweme != null) {
            AuthorDeleteListener authorDeleteListener = this.holder.getService(AuthorDeleteListener.class);
            if (authorDeleteListener != null) {
                authorDeleteListener.onFirst(this.aweme.aid);
            }
        }
    }

    @Override
    public final void bindView(View view) {
        DismissibleDialog sheetDialog2 = this.holder.dialog;
        if (sheetDialog2 != null) {
            sheetDialog2.hide();
        }
        DismissLongPressDialog.dismiss();
        handleClick(view);
    }
}
