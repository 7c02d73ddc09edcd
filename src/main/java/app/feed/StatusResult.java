package app.feed;

import com.google.android.gms.common.api.Status;

/** A failed status that carries a resolution the user can act on. */
public final class StatusResult extends StatusException {
    public StatusResult(Status status) {
        super(status);
    }
}
