/*
 * Callable that logs one enter_find_friends_page event from the four values given to its
 * constructor, and returns Unit.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class EnterFindFriendsEvent<V> implements Callable {
  public String enterFrom;
  public String platform;
  public boolean followRecommendShow;
  public boolean inviteShow;

  public EnterFindFriendsEvent(String enterFrom, String platform, boolean followRecommendShow, boolean inviteShow) {
    this.enterFrom = enterFrom;
    this.platform = platform;
    this.followRecommendShow = followRecommendShow;
    this.inviteShow = inviteShow;
  }

  public final Object call() {
    // Booleans are sent as the strings 1 and 0. previous_page and enter_method are fixed, so only
    // enter_from, platform and the two flags change between calls.
    Map params = MapUtils.toMap(
        new Pair("enter_from", this.enterFrom),
        new Pair("previous_page", "find_friends_page"),
        new Pair("enter_method", "click"),
        new Pair("platform", this.platform),
        new Pair("is_follow_recommend_show", this.followRecommendShow ? "1" : "0"),
        new Pair("is_invite_show", this.inviteShow ? "1" : "0")
    );
    AppLogEventTracker.logMap("enter_find_friends_page", params);
    return Unit.INSTANCE;
  }
}
