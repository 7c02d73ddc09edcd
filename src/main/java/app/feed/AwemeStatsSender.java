package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/**
 * Applies an AwemeUpdate to a loaded Aweme, as EventBusPoster.applyAwemeUpdate does for the cached
 * JSON of a page, and tells the listener about the aweme it changed.
 */
public final class AwemeStatsSender {
    private AwemeStatsSender() {
    }

    /**
     * The follow status reaches the author whatever the aweme; the other fields are applied only
     * when the update is for this aweme, which is what the result says. The update names its aweme
     * by awemeId, or by id when awemeId is empty.
     */
    public static boolean matches(Aweme aweme, AwemeUpdate update, FeedEventDispatcher listener) {
        if (aweme == null || update == null) {
            return false;
        }
        FollowStatus follow = update.followStatus;
        if (follow != null && aweme.author != null && TextUtils.equals(follow.userId, aweme.author.uid)) {
            aweme.author.setFollowStatus(follow.followStatus);
        }
        String id = TextUtils.isEmpty(update.awemeId) ? update.id : update.awemeId;
        if (!TextUtils.equals(aweme.aid, id)) {
            return false;
        }
        if (update.commentSettings != null) {
            aweme.itemCommentSetting = update.commentSettings;
        }
        if (update.duet != null) {
            aweme.duetSetting = update.duet;
        }
        if (update.privateStatus != null && aweme.status != null) {
            aweme.status.privateStatus = update.privateStatus;
        }
        // A null or empty label list leaves the labels as they were.
        if (update.hybridLabels != null && !update.hybridLabels.isEmpty()) {
            aweme.hybridLabels = update.hybridLabels;
        }
        // Nothing is written unless both digg values are present: digg is the like count,
        // diggCount whether the user likes the item.
        if (update.digg != null && update.diggCount != null) {
            aweme.userDigg = update.diggCount;
            if (aweme.statistics != null) {
                aweme.statistics.diggCount = update.digg;
            }
        }
        if (update.collectStat != null) {
            aweme.collectStatus = update.collectStat;
        }
        if (update.commentCount != null && aweme.statistics != null) {
            aweme.statistics.commentCount = update.commentCount;
        }
        if (update.isTop != null) {
            aweme.isTop = update.isTop;
        }
        if (listener != null) {
            listener.dispatchAwemeEvent(aweme);
        }
        return true;
    }

    public static void send(Aweme aweme, AwemeUpdate update, FeedEventDispatcher listener) {
        matches(aweme, update, listener);
    }
}
