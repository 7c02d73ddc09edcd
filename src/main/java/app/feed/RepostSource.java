package app.feed;

/** The page a repost list is opened from. */
public enum RepostSource {
    Default,
    ForYouFeed,
    ProfileSelfPage,
    ProfileOtherPage,
    VideoCardDefault
}
