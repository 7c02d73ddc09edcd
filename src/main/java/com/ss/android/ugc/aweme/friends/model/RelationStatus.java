package com.ss.android.ugc.aweme.friends.model;

import java.util.Objects;

/**
 * Where a friend-finding source (contacts, facebook) stands: whether syncing is on (1/0), whether
 * its data is stored (1/0), and the status code of its last action. Equal statuses report once.
 */
public final class RelationStatus {
    public final String platform;
    public final int syncStatus;
    public final int dataStatus;
    public final int currentActionStatus;

    public RelationStatus(String platform, int syncStatus, int dataStatus, int currentActionStatus) {
        this.platform = platform;
        this.syncStatus = syncStatus;
        this.dataStatus = dataStatus;
        this.currentActionStatus = currentActionStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RelationStatus)) {
            return false;
        }
        RelationStatus s = (RelationStatus) o;
        return Objects.equals(platform, s.platform) && syncStatus == s.syncStatus
                && dataStatus == s.dataStatus && currentActionStatus == s.currentActionStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(platform, syncStatus, dataStatus, currentActionStatus);
    }
}
