package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the check whether a video came with a recommendation for its viewer
 * (AbsFeedFragment shows a toast for such videos): the Aweme model of this tree carries no
 * recommendation data, so no video has one.
 */
public final class RecommendUtils {
    private RecommendUtils() {
    }

    public static boolean hasRecommendation(Aweme aweme) {
        return false;
    }
}
