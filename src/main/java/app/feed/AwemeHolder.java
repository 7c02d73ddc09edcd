package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Holds the item that KindSwitchTaskContinuation's current-item refresh compares with the feed's current one. */
public final class AwemeHolder {
    public Aweme aweme;
}
