/*
 * Tracks whether the current user's storage is unlocked, caching a true answer so later checks
 * cost nothing. Below API 24 the answer starts as true. From API 24 on, it asks a UserManager that
 * is fetched once and cached, and it drops that manager once the answer is true.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;

public class UserUnlockState {
  public static volatile boolean userUnlocked = !isAtLeastNougat();

  public static volatile UserManager userManager;

  public static boolean isUserUnlocked(Context context) {
    boolean unlocked = userUnlocked;
    if (!unlocked) {
      // Try at most twice.
      for (int i = 1; i <= 2; i++) {
        UserManager userManager = getUserManager(context);
        if (userManager == null) {
          // With no UserManager, the user is treated as unlocked, and that answer is cached.
          userUnlocked = true;
          return true;
        }
        try {
          unlocked =
              userManager.isUserUnlocked() || !userManager.isUserRunning(Process.myUserHandle());
          userUnlocked = unlocked;
          break;
        } catch (NullPointerException e) {
          // Drop the cached manager and retry.
          UserUnlockState.userManager = null;
        }
      }
      // If both attempts threw, unlocked stays false and nothing is cached, so the next call asks
      // again.
      if (unlocked) {
        // Not needed anymore, clean the reference to avoid holding it unnecessarily
        userManager = null;
      }
    }
    return unlocked;
  }

  public static UserManager getUserManager(Context context) {
    UserManager currentValue = userManager;
    if (currentValue == null) {
      // Double-checked under the class lock, so only one manager is looked up and stored.
      synchronized (UserUnlockState.class) {
        currentValue = userManager;
        if (currentValue == null) {
          currentValue = context.getSystemService(UserManager.class);
          userManager = currentValue;
        }
      }
    }
    return currentValue;
  }

  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= 24;
  }
}
