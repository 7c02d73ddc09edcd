package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

// True only when both Aweme checks pass.
public final class AwemeFilter {
    public static final boolean isEligible(Aweme aweme) {
        // isMuted is never called when isCopyrightViolation already returns false.
        return AwemeChecks.isCopyrightViolation(aweme) && AwemeChecks.isMuted(aweme);
    }
}
