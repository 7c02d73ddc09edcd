/*
 * Per-user key-value storage for nearby transfer timestamps and guide flags, backed by a Keva repo
 * named "nearby_transfer_keva_" plus the user id. It holds the key names as fields and offers
 * typed getters for three of the timestamps. NearbyTransferManager writes the transfer and receive
 * success values through repo directly.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class NearbyTransferStorage {
    public final String repoPrefix;

    public String userId;

    public final Keva repo;

    public final String lastEnterDetailPageTimeStampKey;
    public final String dismissUnReadCountTimeStampKey;
    public final String lastNearbyFeedGuideTimeStampKey;
    public final String nearbyFeedGuideShownCountKey;
    public final String lastTransferSuccessTimeStampKey;
    public final String lastReceiveSuccessTimeStampKey;
    public final String showUntransferSuccessGuideKey;

    /**
     * Shared holder that NearbyTransferStorageProvider refreshes and reads to obtain the current
     * storage instance.
     */
    public static final OfflineGuideCache lock = new OfflineGuideCache("");

    public NearbyTransferStorage(String userId) {
        this.repoPrefix = "nearby_transfer_keva_";
        this.lastEnterDetailPageTimeStampKey = "LastEnterDetailPageTimeStamp";
        this.dismissUnReadCountTimeStampKey = "dismissUnReadCountTimeStamp";
        this.lastNearbyFeedGuideTimeStampKey = "LastNearbyFeedEntranceGuideTimeStamp";
        this.nearbyFeedGuideShownCountKey = "NearbyFeedEntranceGuideShownCount";
        this.lastTransferSuccessTimeStampKey = "LastTransferSuccessTimeStamp";
        this.lastReceiveSuccessTimeStampKey = "LastReceiveSuccessTimeStamp";
        this.showUntransferSuccessGuideKey = "show_untransfer_success_guide";
        this.userId = userId;
        // The repo is bound once here, so assigning userId later does not switch to another user's
        // repo.
        this.repo = KevaImpl.getRepo(this.repoPrefix + this.userId, 0);
    }

    /**
     * Each getter returns 0 when its key has never been written.
     */
    public final long getLastEnterDetailPageTimeStamp() {
        return this.repo.getLong(this.lastEnterDetailPageTimeStampKey, 0L);
    }

    public final long getLastTransferSuccessTimeStamp() {
        return this.repo.getLong(this.lastTransferSuccessTimeStampKey, 0L);
    }

    public final long getLastReceiveSuccessTimeStamp() {
        return this.repo.getLong(this.lastReceiveSuccessTimeStampKey, 0L);
    }
}
