/*
 * Shows the contacts permission popup by posting a ContactPermissionAction to the main thread. The
 * action carries the text resources, the popup actions and this launcher.
 */
package app.feed;

import android.app.Activity;

public final class ContactPermissionLauncher implements PopupShower {
  /**
   * Passed along to ContactPermissionAction through the launcher reference.
   */
  public final boolean allowSkip;

  public ContactPermissionLauncher(boolean allowSkip) {
    this.allowSkip = allowSkip;
  }

  @Override
  public final void show(Activity activity, PermissionTextRes textRes, PopupActions actions) {
    // The show call may come from any thread. The popup itself is built on the main thread.
    MainThreadTaskUtils.runOnMainThread(new ContactPermissionAction(this, activity, textRes, actions));
  }
}
