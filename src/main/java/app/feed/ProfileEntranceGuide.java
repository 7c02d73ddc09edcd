/*
 * Decides whether the profile entrance guide should appear, and fetches offline feed pages by
 * delegating them to OfflineModeServiceImpl.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

public final class ProfileEntranceGuide implements OfflineFeedFetcher {
    public static final ProfileEntranceGuide instance = new ProfileEntranceGuide();

    public static boolean shouldShow;

    /**
     * Returns true only when storage exists, the entrance was never clicked, nearby is enabled, a
     * receive has succeeded with a positive timestamp, and the guide has not been shown. The
     * checks run in that order and stop at the first that fails, and both flags default to false.
     */
    public static boolean shouldShowGuide() {
        NearbyTransferStorage repo = NearbyTransferStorageProvider.getStorage();
        if (repo == null) return false;

        if (repo.repo.getBoolean("markClickProfileEntrance", false)) {
            return false;
        }
        if (!ConfigCenter.instance.isNearbyEnabled()) {
            return false;
        }
        if (repo.getLastReceiveSuccessTimeStamp() <= 0) {
            return false;
        }
        if (repo.repo.getBoolean("showProfileEntranceGuide", false)) {
            return false;
        }

        return true;
    }

    @Override
    public OfflineFeedItemList fetchOfflineFeed(long time, boolean hasMore) {
        return OfflineModeServiceImpl.getInstance().getOfflineFeed(time, hasMore);
    }
}
