/*
 * Finds the video item shown on the top screen, which is null unless that screen is a
 * HomeTabActivity, and tests whether an item is an ad, treating null as not an ad.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeHelper {
    /**
     * Returns null unless the top page is a HomeTabActivity.
     */
    public static Aweme getCurrentAweme() {
        FragmentActivity topPage = TopActivityHelper.getTopPage();
        if (topPage instanceof HomeTabActivity) {
            return AwemeProviderRegistry.getAwemeForActivity(topPage);
        }
        return null;
    }

    public static boolean isAdAweme(Aweme aweme) {
        return aweme != null && aweme.isAd();
    }
}
