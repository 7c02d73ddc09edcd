package app.feed;

/** The tabs a repost list can be opened from; code is the tab's TabType code, sent as upvote scene. */
public enum RepostTab2 {
    ForYouFeed(TabType.ForYouFeed),
    FollowingFeed(TabType.FollowingFeed),
    FriendFeed(TabType.FriendFeed),
    SelfProfileRepostTab(TabType.SelfProfileRepostTab),
    OtherProfileRepostTab(TabType.OtherProfileRepostTab),
    VideoCardDefault(TabType.VideoCardDefault);

    public final int code;

    RepostTab2(TabType tab) {
        this.code = tab.code;
    }
}
