/*
 * Tab listener for another user's homepage. It logs the tab change, then logs a profile info click
 * with that user's id, the tab name and the header's item id.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/** tab切换事件 */
public final class OthersHomepageTabChangeReporter implements OnTabChangeListener {
  public BaseProfileHeaderFragment pageState;

  public OthersHomepageTabChangeReporter(BaseProfileHeaderFragment baseProfileHeaderFragment) {
    this.pageState = baseProfileHeaderFragment;
  }

  @Override
  public final void onTabSelected(int i, int i2) {
    // The change event is logged before any field is read, so it is sent even when user data is
    // missing.
    ProfileTabTracker.logChangeTab(i2, "others_homepage", i);
    String uid;
    User user = this.pageState.user;
    if (user == null || (uid = user.getUid()) == null) {
      // A missing user or uid is logged as an empty string.
      uid = "";
    }
    String tabName = ProfileTabTracker.getTabName(i2);
    String str = this.pageState.getHeaderViewModel().awemeId;
    // A null awemeId is logged as an empty unique id.
    String uniqueID = str != null ? str : "";
    ProfileTabTracker.logProfileInfoClick(uid, tabName, uniqueID);
  }
}
