/*
 * Answers the RecommendFilter questions for Facebook. The first check reads the sync setting for
 * platform 2. The second passes when the relation repo resolves to a FriendsOption for one of the
 * allowed sources. With the feature flag off, only ContactsSyncType is asked.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

import java.util.Iterator;
import java.util.List;

public final class FacebookPermissionChecker implements RecommendFilter {
  public static final FacebookPermissionChecker INSTANCE = new FacebookPermissionChecker();

  public static boolean isAuthorized(String userId, BaseRecommendSource source) {
    // FriendsOption(true) and FriendsOption(false) both count as authorized. The first comes from
    // a valid server token status, the second from an unexpired local token.
    return RelationRepoFactory.getRepo(userId, source).resolveState() instanceof FriendsOption;
  }

  // RecommendFilter

  @Override
  public final boolean passesFirstCheck(String userId) {
    // Same search as the contact checker, but for socialPlatform 2.
    SocialDataStruct data = (SocialDataStruct) SocialDataCache.getSocialData(userId).getFirst();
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
        int platform = 2;
        if (entry.socialPlatform == platform) {
          break;
        }
      }
      found = (SocialPlatformSetting) next;
    }
    boolean result = false;
    if (found != null) {
      boolean status = found.syncStatus;
      result = status;
    }
    return result;
  }

  @Override
  public final boolean passesSecondCheck(String userId) {
    // With the flag off, only the ContactsSyncType source is checked.
    if (!FeatureFlags.isEnabled()) {
      return isAuthorized(userId, ContactsSyncType.INSTANCE);
    }
    // With the flag on, any one of the three sources passing is enough. They are tried in order,
    // and checking stops at the first match.
    boolean fb = isAuthorized(userId, ContactsSyncType.INSTANCE);
    if (fb) {
      return true;
    }
    fb = isAuthorized(userId, RelationConfigs.getPrimaryConfig());
    if (fb) {
      return true;
    }
    fb = isAuthorized(userId, RelationConfigs.getSecondaryConfig());
    if (fb) {
      return true;
    }
    return false;
  }
}
