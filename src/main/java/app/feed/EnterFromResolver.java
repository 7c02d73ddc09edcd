package app.feed;

import android.text.TextUtils;

/**
 * Determines the enter_from value based on the current feed page type.
 */
public final class EnterFromResolver {

    /**
     * Resolves the enter_from value for personal detail clicks.
     * Returns "homepage_hot" on the recommend feed page, null on the follow feed page
     * and "detail_page" otherwise.
     */
    public static String resolve(BaseFeedPresenter presenter) {
        // Check if the current feed type (from enter_from param) is the recommend feed page
        if (TextUtils.equals(
            presenter.getParam("enter_from"),

            FeedType.RECOMMEND_FEED.key
        )) {
            return "homepage_hot";
        }
        // Reached only when enter_from is not the recommend key, so in effect only the follow key
        // is tested.
        if (!TextUtils.equals(presenter.getParam("enter_from"), FeedType.RECOMMEND_FEED.key)
                && !TextUtils.equals(presenter.getParam("enter_from"), FeedType.FOLLOW_FEED.key)) {
            return "detail_page";
        }
        // The follow feed gets null, so callers must accept a null enter_from.
        return null;
    }
}
