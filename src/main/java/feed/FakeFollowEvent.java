package feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/** A follow change shown before the server confirms it, and the view it came from. */
public class FakeFollowEvent {
    public final FollowStatus status;
    /** e.g. "feed_avatar", "feed_bottom_button". */
    public final String source;

    public FakeFollowEvent(FollowStatus status, String source) {
        this.status = status;
        this.source = source;
    }
}
