/*
 * Wraps a Status as an exception: StatusResult when the status carries a resolution,
 * StatusException otherwise.
 */
package app.feed;

import com.google.android.gms.common.api.Status;

public final class StatusResults {

    public static StatusException toResult(Status status) {
        if (status.hasResolution()) return new StatusResult(status);
        return new StatusException(status);
    }
}
