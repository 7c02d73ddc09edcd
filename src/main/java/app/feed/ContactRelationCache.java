/*
 * Holds the per-user contact relation state: a persisted data-status flag in a Keva repo named
 * after the user, and an in-memory upload count. getStatus combines them with the live sync check
 * into a RelationStatus. setFollower reports that status, then may reset the count.
 */
package app.feed;

import android.util.ArrayMap;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.friends.model.RelationStatus;
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

import java.util.Iterator;
import java.util.List;

public final class ContactRelationCache implements RelationStatusHolder {
  public static final ArrayMap<String, ContactRelationCache> CACHES = new ArrayMap<>(4);

  public final String cachePrefix;
  public final String dataStatusKey;
  /**
   * Kept in memory only. It is set through setStatusCode and returns to 0 after a follower report.
   */
  public int uploadCount;
  public final String uploadTimeKey;
  public final String uploadedFlagKey;
  public String userId;
  public final Keva repo;

  public ContactRelationCache(String userId) {
    this.userId = userId;
    this.cachePrefix = "relation_contact_cache_";
    this.dataStatusKey = "relation_contact_data_status";
    this.uploadTimeKey = "contact_upload_time";
    this.uploadedFlagKey = "has_for_upload_for_e164";
    // One repo per user id. For user "42" the repo is "relation_contact_cache__42".
    this.repo = KevaImpl.getRepo("relation_contact_cache__" + this.userId, 0);
  }

  @Override
  public final RelationStatus getStatus() {
    // The second argument is 1 when isSyncEnabled holds. The third is the stored data-status flag,
    // false by default.
    return new RelationStatus("contact",
        isSyncEnabled() ? 1 : 0,
        this.repo.getBoolean(this.dataStatusKey, false) ? 1 : 0,
        this.uploadCount);
  }

  @Override
  public final void setStatusCode(int statusCode) {
    this.uploadCount = statusCode;
  }

  @Override
  public final void setFollowed(boolean followed) {
    this.repo.storeBoolean(this.dataStatusKey, followed);
  }

  @Override
  public final void setFollower(boolean follower) {
    // The status is reported before the reset, so the report still carries the current upload
    // count.
    RelationStatusReporter.reportStatus(getStatus());
    if (follower) {
      this.uploadCount = 0;
    }
  }

  // True when contact sync is switched on and the contacts permission is not denied.
  public final boolean isSyncEnabled() {
    // The first element of the cached pair holds the user's social settings.
    SocialDataStruct data = (SocialDataStruct) SocialDataCache.getSocialData(this.userId).getFirst();
    List<SocialPlatformSetting> settings = data.socialPlatformSettings;
    if (settings != null) {
      Iterator iterator = settings.iterator();
      Object next;
      while (true) {
        if (!iterator.hasNext()) {
          next = null;
          break;
        }
        next = iterator.next();
        SocialPlatformSetting setting = (SocialPlatformSetting) next;
        // Only the first setting with socialPlatform 1 is used. A null list or no match gives
        // false.
        if (setting.socialPlatform == 1) {
          break;
        }
      }
      SocialPlatformSetting platformSetting = (SocialPlatformSetting) next;
      // The sync setting must be on before the permission is looked at.
      if (platformSetting != null && platformSetting.syncStatus) {
        try {
          String permission = "android.permission.READ_CONTACTS";
          int permResult = ContextCompatUtils.checkPermission(AppEnvironmentHolder.application, permission);
          // Only a result of -1, Android's denied value, fails. Any exception from the check also
          // counts as disabled.
          return permResult != -1;
        } catch (Throwable e) {
          // silently ignore
          return false;
        }
      }
      return false;
    }
    return false;
  }

}
