/*
 * Decides from the profile_ad_experiment int setting whether a profile ad may be shown for a user.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileAdEligibility {
    public static boolean shouldShowProfileAd(User user) {
        ABTestManager.getInstance();
        // Read with default 0. Values 0 and anything other than 1 or 2 mean no ad, and 1 always
        // shows it.
        switch (ABTestManager.getInt(true, "profile_ad_experiment", 0)) {
            case 1:
                return true;
            case 2:
                // Variant 2 shows the ad for a null user. Otherwise it shows it only when the user
                // has no matched-friend rec type and a follow status other than 2; for example,
                // status 2 hides it.
                if (user == null) {
                    return true;
                }
                MatchedFriendStruct matchedFriendStruct = user.matchedFriendStruct;
                return (matchedFriendStruct == null || matchedFriendStruct.recType == null) && user.getFollowStatus() != 2;
            default:
                return false;
        }
    }
}
