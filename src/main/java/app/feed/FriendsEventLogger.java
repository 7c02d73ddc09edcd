/*
 * Static helpers that turn a feed Aweme and its sharer into tracker events. Three of them build
 * string maps and log them through AppLogEventTracker; shareUserLink builds FollowParams and
 * reports them through HomepageEventReporter. A missing author or sharer gives null values rather
 * than an exception, except in logShowShareUserInfo, which logs nothing without a sharer.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Pair;

public final class FriendsEventLogger {

  public static final void logShareUserInfoPopup(Aweme aweme, String actionType) {
    User sharer = aweme.sharer;
    // With no sharer, follow_status becomes the text null, because String.valueOf receives a null
    // Integer as an Object. to_user_id, by contrast, is a real null.
    Map params = MapUtils.toMap(
        new Pair("action_type", actionType),
        new Pair("author_id", aweme.author != null ? aweme.author.getUid() : null),
        new Pair("group_id", aweme.aid),
        new Pair("follow_status", String.valueOf(sharer != null ? Integer.valueOf(sharer.getFollowStatus()) : null)),
        new Pair("to_user_id", sharer != null ? sharer.getUid() : null),
        new Pair("enter_from", "homepage_hot")
    );
    AppLogEventTracker.logMap("share_user_info_popup", params);
  }

  public static final void logFollow(Aweme aweme, String followType, String enterFrom) {
    User sharer = aweme.sharer;
    // is_private is 1 or 0 from the sharer's isSecret flag, and null when there is no sharer.
    Map params = MapUtils.toMap(
        new Pair("follow_type", followType),
        new Pair("author_id", aweme.author != null ? aweme.author.getUid() : null),
        new Pair("group_id", aweme.aid),
        new Pair("is_private", sharer != null ? sharer.isSecret() ? "1" : "0" : null),
        new Pair("enter_from", enterFrom)
    );
    AppLogEventTracker.logMap("follow", params);
  }

  public static final void logShowShareUserInfo(Aweme aweme, String buttonType, boolean withFollowButton) {
    User sharer = aweme.sharer;
    // Returns before any params are built, so no event is logged for an aweme without a sharer.
    if (sharer == null) return;
    Map params = MapUtils.toMap(
        new Pair("author_id", aweme.author != null ? aweme.author.getUid() : null),
        new Pair("group_id", aweme.aid),
        new Pair("to_user_id", sharer.getUid()),
        new Pair("button_type", buttonType),
        new Pair("with_follow_button", withFollowButton ? "1" : "0"),
        new Pair("enter_from", "homepage_hot")
    );
    AppLogEventTracker.logMap("show_share_user_info", params);
  }

  public static final void shareUserLink(User user, RecActionType recAction) {
    // The user's requestId travels as req_id in the extra map passed to FollowParams.
    Map extra = CapacityMath.mapOf(new Pair("req_id", user.requestId));
    FollowParams action = new FollowParams(user, "popup", "homepage_hot", "share_link", null, null, null, null, null, extra, 496);
    HomepageEventReporter.report(recAction, action);
  }
}
