package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** A pending result whose answer is a status; a failure answers with the failing status itself. */
public final class StatusPendingResult<R extends HasStatus> extends BasePendingResult<R> {

    public StatusPendingResult(Object googleApiClient) {
        super(googleApiClient);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected R L(Status status) {
        return (R) status;
    }
}
