package app.feed;

import com.google.android.gms.common.api.Status;

/**
 * Single-method callback that receives a Status.
 */
public interface StatusCallback extends BaseApi {
    void onStatus(Status status);

    /** Reloads what the component shows, as when the profile header it belongs to is ready again. */
    void refresh();
}
