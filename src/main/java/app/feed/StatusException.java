package app.feed;

import com.google.android.gms.common.api.Status;

/**
 * Exception that can be created from a {@link Status}.
 */
public class StatusException extends Exception
{
    public Status status;

    public StatusException(Status status)
    {
        // The message is empty, so the failure detail is carried only by the status field.
        super("");
        this.status = status;
    }
}
