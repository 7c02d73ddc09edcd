/*
 * Page kinds that a repost or upvote request can come from. Each code goes into the request's
 * scene, and FakeData also makes UpvotePreloadTask take every item.
 */
package app.feed;

public enum RepostSourcePageType {
  Default(0),

  ForYouFeed(1),

  NoticeDetail(2),

  ProfileSelfPage(3),

  ProfileOtherPage(4),

  NowFriendFeed(5),

  DM(6),

  VideoCardDefault(7),

  FakeData(8);

  public final int code;

  private RepostSourcePageType(int code) {
    this.code = code;
  }
}
