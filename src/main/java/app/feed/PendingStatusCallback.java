package app.feed;

import com.google.android.gms.common.api.Status;

/**
 * Single-method callback that receives a Status.
 */
public interface PendingStatusCallback {
    void onStatus(Status status);
}
