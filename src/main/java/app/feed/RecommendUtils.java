package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;

/**
 * Whether a video came with a recommendation for its viewer (AbsFeedFragment shows a toast for
 * such videos): someone other than the viewer recommended (reposted) it, worked out from its
 * repost data as the feed's play events work out "with_recommendation".
 */
public final class RecommendUtils {
    private RecommendUtils() {
    }

    public static boolean hasRecommendation(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        AwemeRepostData repostData = aweme.awemeRepostData;
        EachRepostStruct firstRepost = repostData == null || repostData.allRepostStructDataList == null
                || repostData.allRepostStructDataList.isEmpty() ? null : repostData.allRepostStructDataList.get(0);
        String uid = firstRepost == null || firstRepost.user == null ? null : firstRepost.user.getUid();
        return AwemeChecks.withRecommendation(aweme, UserHelper.isSelf(uid)) == 1;
    }
}
