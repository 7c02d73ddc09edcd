/*
 * Implements the long-press Report option. An ad whose raw ad data allows reporting opens the ad
 * report dialog. Every other video opens a web report page through the app's webview route, with
 * the video, owner and search context passed as query parameters. Either path is followed by a
 * click_report analytics event built from the video and the page's ImpressionTracker service, and
 * a click does nothing when there is no video or no current activity.
 */
package app.feed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportAction extends AwemeOptionAction {

    /**
     * Base address of the web report page; query parameters are appended on each click.
     */
    public final String reportUrl;

    public ReportAction(ShareMenuBuilder shareMenuBuilder) {
        super(shareMenuBuilder);
        this.reportUrl = "https://www.tiktok.com/inapp/report/reasons";
    }

    @Override
    public final void handleClick(View view) {
        if (this.aweme == null || ActivityTracker.instance.getCurrentActivity() == null) {
            return;
        }
        Aweme aweme = this.aweme;
        String str = "";
        if (aweme != null) {
            Activity activityL = ActivityTracker.instance.getCurrentActivity();
            AwemeRawAd awemeRawAd;
            // Ads without raw ad data or with reporting disabled take the web report path like
            // ordinary videos.
            if (aweme.isAd() && aweme.awemeRawAd != null && (awemeRawAd = aweme.awemeRawAd) != null
                    && awemeRawAd.reportEnable) {
                // The activity is fetched again here, and a null one passes a null channel to the
                // dialog.
                AdReportHelper.showReportDialog(activityL != null ? ReportChannelFactory.create(activityL) : null, AdReportHelper.buildReportContext(aweme, "long_press", "ad"));
            } else {
                // awemeType 13 reports as forward and any other type as video, so a type 13 post
                // yields report_type=forward.
                String str2 = aweme.awemeType == 13 ? "forward" : "video";
                ImpressionTracker impressionTracker = this.holder.getService(ImpressionTracker.class);
                Uri.Builder builderAppendQueryParameter = Uri.parse(this.reportUrl).buildUpon().appendQueryParameter("report_type", str2)
                        .appendQueryParameter("object_id", aweme.aid);
                User author = aweme.author;
                String ownerId;
                if (author == null || (ownerId = author.getUid()) == null) {
                    ownerId = "";
                }
                Uri.Builder builderAppendQueryParameter2 = builderAppendQueryParameter.appendQueryParameter("owner_id", ownerId)
                        .appendQueryParameter("enter_from", this.holder.pageType);
                String searchId;
                // A missing tracker or missing tracker values become empty query parameters rather
                // than being left out, so the page always receives search_id, search_keyword and
                // last_feed_group_id.
                if (impressionTracker == null || (searchId = impressionTracker.getParam("search_id")) == null) {
                    searchId = "";
                }
                Uri.Builder builderAppendQueryParameter3 = builderAppendQueryParameter2.appendQueryParameter("search_id", searchId);
                String searchKeyword;
                if (impressionTracker == null || (searchKeyword = impressionTracker.getParam("search_keyword")) == null) {
                    searchKeyword = "";
                }
                Uri.Builder builderAppendQueryParameter4 = builderAppendQueryParameter3.appendQueryParameter("search_keyword", searchKeyword);
                String lastFeedGroupId;
                if (impressionTracker == null || (lastFeedGroupId = impressionTracker.getParam("last_feed_group_id")) == null) {
                    lastFeedGroupId = "";
                }
                String reportPageUrl = builderAppendQueryParameter4.appendQueryParameter("last_feed_group_id", lastFeedGroupId).build().toString();
                // The finished report address is itself encoded into the url parameter of the
                // webview route, with the navigation bar hidden.
                Uri.Builder builderUriToJumpUrl = Uri.parse("aweme://webview").buildUpon();
                builderUriToJumpUrl.appendQueryParameter("url", reportPageUrl);
                builderUriToJumpUrl.appendQueryParameter("hide_nav_bar", "1");
                AppRouter.INSTANCE.open(builderUriToJumpUrl.toString());
            }
        }
        // Logging runs after either report path, including the ad dialog.
        Map<String, String> mapL = new LinkedHashMap<>();
        mapL.put("enter_from", this.holder.pageType);
        mapL.put("enter_method", "long_press");
        Aweme aweme3 = this.aweme;
        String groupId;
        if (aweme3 == null || (groupId = aweme3.aid) == null) {
            groupId = "";
        }
        mapL.put("group_id", groupId);
        Aweme aweme4 = this.aweme;
        String authorId;
        if (aweme4 == null || (authorId = aweme4.getAuthorUid()) == null) {
            authorId = "";
        }
        mapL.put("author_id", authorId);
        // object_type is fixed to video even when the report itself was sent as forward.
        mapL.put("object_type", "video");
        Aweme aweme5 = this.aweme;
        String objectId;
        if (aweme5 == null || (objectId = aweme5.aid) == null) {
            objectId = "";
        }
        mapL.put("object_id", objectId);
        ImpressionTracker impressionTracker2 = this.holder.getService(ImpressionTracker.class);
        if (impressionTracker2 != null) {
            Aweme aweme6 = this.aweme;
            String aid;
            if (aweme6 == null || (aid = aweme6.aid) == null) {
                aid = "";
            }
            // The request id is empty when the tracker or its id for this video is missing.
            String requestId = impressionTracker2.getRequestId(aid);
            if (requestId != null) {
                str = requestId;
            }
        }
        mapL.put("log_pb", LogPbEncoder.buildImprIdJson(str));
        AppEventLogger.logMap("click_report", mapL);
    }
}
