package app.feed;

import android.text.TextUtils;

/**
 * Whether the follow guide may cover an author's video (FollowGuideHolder): only for a known
 * author who is not the signed-in user.
 */
public final class CoverEligibilityChecker {
    private CoverEligibilityChecker() {
    }

    public static boolean isCoverEligible(String authorUid) {
        return !TextUtils.isEmpty(authorUid) && !TextUtils.equals(authorUid, AccountServiceDelegate.instance.getCurUserId());
    }
}
