package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

// True only when both Aweme checks pass.
public final class AwemeFilter {
    public static final boolean isEligible(Aweme aweme) {
        // isAllowed is never called when isValid already returns false.
        return AwemeChecks.isValid(aweme) && AwemeChecks.isAllowed(aweme);
    }
}
