/*
 * Tabs and screens where an upvote request can start. UpvotePreloadTask sends each code as the
 * upvote scene, and the two repost tabs make it take every item.
 */
package app.feed;

public enum TabType {
  Default(0),

  ForYouFeed(100),

  FollowingFeed(101),

  FriendFeed(102),

  SelfProfile(200),

  SelfProfileRepostTab(201),

  OtherProfile(300),

  OtherProfileRepostTab(301),

  Notice(400),

  NoticeLikeRepostedVideo(401),

  OutAppPush(500),

  OutAppPostUpvote(501),

  InAppPush(600),

  VideoCardDefault(700);

  public final int code;

  private TabType(int code) {
    this.code = code;
  }
}
