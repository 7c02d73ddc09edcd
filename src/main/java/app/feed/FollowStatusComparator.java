/*
 * Sorts User objects by follow status, and within status 0 puts users whose followerStatus is 1
 * first.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Comparator;

public final class FollowStatusComparator<T> implements Comparator {
  public static final FollowStatusComparator INSTANCE = new FollowStatusComparator();

  // Ordering by follow status: 0 first, then 4, then 1
  public final int compare(Object a, Object b) {
    User userA = (User) a;
    User userB = (User) b;

    int result = 0;
    // Equal statuses other than 0 compare as 0. So do two different statuses outside 0, 4 and 1,
    // such as 2 and 3.
    if (userA.getFollowStatus() == userB.getFollowStatus()) {
      if (userA.getFollowStatus() == 0) {
        if (userA.followerStatus == 1 && userB.followerStatus != 1) {
          result = -1;
        } else if (userB.followerStatus == 1 && userA.followerStatus != 1) {
          result = 1;
        }
      }
    } else {
      int fsA = userA.getFollowStatus();
      if (fsA == 0) {
        result = -1;
      } else {
        int fsB = userB.getFollowStatus();
        if (fsB == 0) {
          result = 1;
        } else if (userA.getFollowStatus() == 4) {
          result = -1;
        } else if (userB.getFollowStatus() == 4) {
          result = 1;
        } else if (userA.getFollowStatus() == 1) {
          result = -1;
        } else if (userB.getFollowStatus() == 1) {
          result = 1;
        }
      }
    }
    return result;
  }
}
