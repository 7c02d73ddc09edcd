/*
 * Answers the two RecommendFilter questions for contacts: whether the user's contact sync setting
 * is on, and whether the app holds READ_CONTACTS. It also keeps a persisted "denied" flag in the
 * shared Keva repo. The three-way state from getPermissionState depends on that flag, which
 * markPermissionDenied sets and nothing shown clears.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

import java.util.Iterator;
import java.util.List;

public final class ContactPermissionChecker implements RecommendFilter {
  public static final ContactPermissionChecker INSTANCE = new ContactPermissionChecker();

  /**
   * Returns 0 when READ_CONTACTS is held. Otherwise it returns 1 when the denied flag was stored
   * earlier and 2 when it was not, for example on a first request.
   */
  public static int getPermissionState(Activity activity) {
    if (ActivityPermissionChecker.hasPermission(activity, "android.permission.READ_CONTACTS")) {
      return 0;
    }
    Keva keva = SocialDataCache.INSTANCE.getSharedRepo();
    boolean declined = keva.getBoolean("read_contact_denied", false);
    return declined ? 1 : 2;
  }

  /**
   * Only sets the flag to true. Once stored, getPermissionState returns 1 rather than 2 whenever
   * the permission is missing.
   */
  public static void markPermissionDenied() {
    Keva keva = SocialDataCache.INSTANCE.getSharedRepo();
    keva.storeBoolean("read_contact_denied", true);
  }


  // RecommendFilter

  @Override
  public final boolean passesFirstCheck(String userId) {
    // Takes the first element of the pair returned for this user. It scans the platform settings
    // for the first entry with socialPlatform 1.
    SocialDataStruct data = SocialDataCache.INSTANCE.getSocialData(userId).getFirst();
    List<SocialPlatformSetting> settings = data.socialPlatformSettings;
    SocialPlatformSetting found = null;
    if (settings != null) {
      Iterator iterator = settings.iterator();
      Object next;
      while (true) {
        if (!iterator.hasNext()) {
          next = null;
          break;
        }
        next = iterator.next();
        SocialPlatformSetting entry = (SocialPlatformSetting) next;
        int platform = 1;
        if (entry.socialPlatform == platform) {
          break;
        }
      }
      found = (SocialPlatformSetting) next;
    }
    // A null settings list and a list with no platform-1 entry both give false. Otherwise the
    // result is that entry's syncStatus.
    boolean result = false;
    if (found != null) {
      boolean status = found.syncStatus;
      result = status;
    }
    return result;
  }

  @Override
  public final boolean passesSecondCheck(String userId) {
    String permission = "android.permission.READ_CONTACTS";
    // A result of 0, Android's granted value, passes. Any other result fails.
    int grantResult = ContextCompatUtils.checkPermission(AppEnvironmentHolder.application, permission);
    int granted = 0;
    if (grantResult == granted) {
      return true;
    }
    return false;
  }
}
