package app.feed;

import com.google.android.gms.common.api.Status;

/** Interface to describe a service that converts a {@code Status} into an {@code Exception}. */
public interface StatusExceptionMapper {
    /**
     * Returns the exception that represents the given status.
     */
    Exception toException(Status status);
}
