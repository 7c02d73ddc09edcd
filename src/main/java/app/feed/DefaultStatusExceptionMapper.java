/*
 * Maps a Status to an exception by delegating to StatusResults.toResult.
 */
package app.feed;

import com.google.android.gms.common.api.Status;

public final class DefaultStatusExceptionMapper implements StatusExceptionMapper {
    @Override
    public final Exception toException(final Status status) {
        return StatusResults.toResult(status);
    }
}
