package app.feed;

import com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter;

/** The repost data center the feed pages talk to. */
public final class RepostDataCenterHolder {
    public static final IRepostDataCenter center = RepostDataCenterDelegate.INSTANCE;
}
