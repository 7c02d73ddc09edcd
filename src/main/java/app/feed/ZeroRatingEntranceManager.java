/*
 * A contract for managing zero-rating entrances. It covers adding, listing and removing
 * EntranceInfo by object, by id list or by type, and it keeps feature flags such as enabled,
 * showing, free mode and carrier store. It also exposes the sync interval, the user and device ids
 * and the signal-tower visibility for each source, with init, reset and release for its lifecycle.
 */
package app.feed;

import android.content.Context;

import java.util.List;

public interface ZeroRatingEntranceManager {
    void addEntrance(EntranceInfo entranceInfo);

    List<EntranceInfo> getEntrancesByIds(List<? extends EntranceId> list);

    List<EntranceInfo> getEntrancesByType(EntranceType entranceType);

    DataFreeHost getJobSet();

    DataFreeService getKevaStore();

    long getSyncInterval();

    String getUserId();

    void init(Context context, FetchTrigger trigger);

    boolean isEnabled();

    boolean isFreeModeEnabled();

    boolean isSignalTowerShown(EntranceSource entranceSource);

    void removeEntrance(EntranceInfo entranceInfo);

    void removeEntrancesByIds(List<? extends EntranceId> list);

    void removeEntrancesByType(EntranceType entranceType);

    void reset();

    void setActivities(List<EntranceInfo> list);

    void setCarrierStore(boolean z);

    void setEnabled(boolean z);

    void setEntrances(List<EntranceInfo> list);

    void setFreeModeEnabled(boolean z);

    void setShowing(boolean z);

    void setSyncInterval(long interval);

    void clearEntrancesByType(EntranceType entranceType);

    String getDeviceId();

    void release();
}
