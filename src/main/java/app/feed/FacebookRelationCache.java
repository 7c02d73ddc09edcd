/*
 * Keeps the Facebook relation state for one user and source in its own Keva repo. It stores a
 * token and expiry, a data-status flag and an in-memory upload count. resolveState combines the
 * token status from the user's social settings with the locally stored token. The result is one of
 * four outcomes, and FacebookPermissionChecker uses it to decide authorization. getStatus and
 * setFollower build and report a RelationStatus, the same way the contact cache does.
 */
package app.feed;

import android.util.ArrayMap;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.friends.model.RelationStatus;
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformAccessInfo;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FacebookRelationCache implements RelationStatusHolder {
  public static final ArrayMap<String, FacebookRelationCache> CACHES = new ArrayMap<>(4);
  public static final ArrayMap<String, FacebookRelationCache> sessions = new ArrayMap<>(4);
  /**
   * The part of the repo name that tells users, and optionally sources, apart.
   */
  public final String cacheId;
  public final String cachePrefix;
  public final String dataStatusKey;
  public final String expiryKey;
  public int pendingCount;
  /**
   * Also the key looked up in the token-status map in resolveState.
   */
  public BaseRecommendSource platform;
  public final Keva repo;
  public final String tokenKey;
  /**
   * In memory only. It is set by setStatusCode and returns to 0 after a follower report.
   */
  public int uploadCount;
  public final String uploadedKey;
  public final String uploadedTimeKey;
  public String userId;

  public FacebookRelationCache(String userId, BaseRecommendSource source) {
    this.userId = userId;
    this.platform = source;
    this.cachePrefix = "relation_facebook_cache_";
    this.dataStatusKey = "relation_facebook_data_status";
    this.tokenKey = "relation_facebook_token";
    this.expiryKey = "expiry_date_in_millis";
    this.uploadedKey = "fb_token_uploaded";
    this.uploadedTimeKey = "fb_token_uploaded_time";
    // For an enabled source the label is prefixed. Otherwise only the user id is used. Example: a
    // disabled source and user "42" give the repo "relation_facebook_cache__42".
    this.cacheId = source.enabled ? this.platform.label + ":" + this.userId : this.userId;
    this.repo = KevaImpl.getRepo("relation_facebook_cache__" + this.cacheId, 0);
  }

  @Override
  public final RelationStatus getStatus() {
    // The sync flag comes from the Facebook permission checker. The data flag comes from the repo.
    return new RelationStatus("facebook", RecommendCheckUtil.check(FacebookPermissionChecker.INSTANCE, this.userId) ? 1 : 0,
        this.getDataStatus() ? 1 : 0,
        this.uploadCount);
  }

  @Override
  public final void setStatusCode(int statusCode) {
    this.uploadCount = statusCode;
  }

  public final void storeToken(String token, long expiryMillis) {
    this.repo.storeString(this.tokenKey, token);
    // The expiry is stored in seconds: 1700000000000 ms becomes 1700000000. resolveState compares
    // it with the current time in seconds.
    this.repo.storeLong(this.expiryKey, expiryMillis / 1000L);
  }

  @Override
  public final void setFollowed(boolean followed) {
    this.repo.storeBoolean(this.dataStatusKey, followed);
  }

  /**
   * Works in order: load the social settings, take the platform-2 setting, build a map of token
   * status per source, then decide. A VALID status for this.platform gives FriendsOption(true).
   * INVALID gives EmptyFriendsOption. With no status the local token decides. An empty token gives
   * FriendsFlagNoop. An unexpired token gives FriendsOption(false). An expired token gives
   * EmptyFriendsOption.
   */
  public final RelationResultBase resolveState() {
    List<SocialPlatformAccessInfo> allAccessInfo = null;
    String settingsCacheKey = SocialDataCache.buildKey(this.userId, "user_social_data_settings");
    Map<String, Object> settingsCacheObj = SocialDataCache.memoryCache;
    // The memory cache is tried first. The Keva JSON is parsed only on a miss.
    Object cached = settingsCacheObj.get(settingsCacheKey);
    SocialDataStruct socialData = (cached instanceof SocialDataStruct) ? (SocialDataStruct) cached : null;
    if (socialData == null) {
      try {
        Keva settingsRepo = SocialDataCache.getRepo(this.userId);
        // Any exception while reading or parsing, including a null result from the parse, leaves
        // the settings null.
        String cachedValue = settingsRepo.getString("user_social_data_settings", "");
        socialData = AppGsonConverter.fromJson(cachedValue, SocialDataStruct.class);
        List<SocialPlatformSetting> settings = socialData.socialPlatformSettings;
        // Only settings with at least one platform entry go into the memory cache. Empty ones are
        // parsed again on every call.
        if (settings != null && !settings.isEmpty()) {
          settingsCacheObj.put(settingsCacheKey, socialData);
        }
      } catch (Exception ex) {
        socialData = null;
      }
    }
    SocialPlatformSetting facebookSetting = null;
    if (socialData != null) {
      List<SocialPlatformSetting> settings = socialData.socialPlatformSettings;
      if (settings != null) {
        Iterator iterator = settings.iterator();
        while (true) {
          if (iterator.hasNext()) {
            SocialPlatformSetting setting = (SocialPlatformSetting) iterator.next();
            int socialPlatform = 2;
            if (setting.socialPlatform == socialPlatform) {
              facebookSetting = setting;
              break;
            }
          } else {
            facebookSetting = null;
            break;
          }
        }
        if (facebookSetting != null) {
          allAccessInfo = facebookSetting.allAccessInfo;
          // An empty access list is treated as absent. This lets the branch below fall back to the
          // single accessInfo.
          if (allAccessInfo == null || allAccessInfo.isEmpty()) {
            allAccessInfo = null;
          }
        }
      }
    }
    // Token status per app that issued the access token.
    Map statusMap = MapsKt.emptyMap();
    boolean featureEnabled = FeatureFlags.isEnabled();
    // The per-app list is used only with the feature flag on. Otherwise, or when the list is
    // absent, the single accessInfo is used.
    if (featureEnabled && allAccessInfo != null) {
      Collection fbStatus = new ArrayList();
      for (SocialPlatformAccessInfo accessInfo : allAccessInfo) {
        if (accessInfo != null) {
          Integer accessApp = accessInfo.accessTokenApp;
          if (accessApp != null) {
            BaseRecommendSource platformKey;
            // The token's app id picks the source key: 1 for contacts sync, 2 for Facebook sync, 3
            // for the third type.
            if (accessApp.intValue() == 1) {
              platformKey = ContactsSyncType.INSTANCE;
            } else if (accessApp.intValue() == 2) {
              platformKey = FacebookSyncType.INSTANCE;
            } else if (accessApp.intValue() == 3) {
              platformKey = SyncTypeThree.INSTANCE;
            } else {
              // Any other app id, such as 4, adds no entry.
              continue;
            }
            if (platformKey != null) {
              Integer tokenStatus = accessInfo.tokenStatus;
              // A missing token status counts as UNKNOWN, which matches neither check below and
              // falls through to the local token.
              int statusCode = tokenStatus != null ? tokenStatus.intValue() : ValidityStatus.STATUS_UNKNOWN.code;
              Integer status = statusCode;
              fbStatus.add(new Pair<>(platformKey, status));
            }
          }
        }
      }
      statusMap = MapUtils.toMap((List) fbStatus);
    } else if (facebookSetting != null) {
      SocialPlatformAccessInfo accessInfo = facebookSetting.accessInfo;
      if (accessInfo != null) {
        Integer tokenStatusCode = accessInfo.tokenStatus;
        int intTokenStatus = tokenStatusCode != null ? tokenStatusCode.intValue() : ValidityStatus.STATUS_UNKNOWN.code;
        Integer parsedStatus = intTokenStatus;
        statusMap = CapacityMath.singletonMap(new Pair(ContactsSyncType.INSTANCE, parsedStatus));
        if (statusMap == null) {
          statusMap = MapsKt.emptyMap();
        }
      }
    }
    // An empty map, for example when no settings were found, gives null here and leads to the
    // local-token path.
    Integer tokenStatus = (Integer) statusMap.get(this.platform);
    int statusVal = ValidityStatus.STATUS_VALID.code;
    if (tokenStatus != null && tokenStatus.intValue() == statusVal) {
      return new FriendsOption(true);
    }
    statusVal = ValidityStatus.STATUS_INVALID.code;
    if (tokenStatus != null && tokenStatus.intValue() == statusVal) {
      return new EmptyFriendsOption();
    }
    CharSequence token = this.getToken();
    // No stored token at all gives the no-op result.
    if (token.length() == 0) {
      return FriendsFlagNoop.INSTANCE;
    }
    // The current time in seconds as a float, the same unit storeToken writes.
    float f = System.currentTimeMillis() / 1000.0F;
    // With no expiry stored, the default is -1. Since -1 is below the current time, the token
    // counts as expired.
    if (!(f < 0.0F) && !(this.getExpiryMillis() < f)) {
      return new FriendsOption(false);
    }
    return new EmptyFriendsOption();
  }

  @Override
  public final void setFollower(boolean follower) {
    // The status is reported before the reset, so the report carries the current upload count.
    RelationStatusReporter.reportStatus(getStatus());
    if (follower) {
      this.uploadCount = 0;
    }
  }

  public final String getToken() {
    return this.repo.getString(this.tokenKey, "");
  }

  public final long getExpiryMillis() {
    // The stored value is in seconds, written by storeToken. It is -1 when none was stored.
    return this.repo.getLong(this.expiryKey, -1L);
  }

  public final boolean getDataStatus() {
    return this.repo.getBoolean(this.dataStatusKey, false);
  }

}
