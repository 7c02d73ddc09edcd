package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Whether an aweme can no longer be acted on (DuetHolder hides its duet entry): deleted or prohibited. */
public final class AwemeStatusHelper {
    private AwemeStatusHelper() {
    }

    public static boolean isBlocked(Aweme aweme) {
        return aweme == null || aweme.isDelete() || aweme.isProhibited();
    }
}
