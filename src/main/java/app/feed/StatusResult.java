package app.feed;

import com.google.android.gms.common.api.Status;

/** A failed status that carries a resolution the user can act on (a StatusException with one). */
public class StatusResult extends StatusException {
    public StatusResult(Status status) {
        super(status);
    }
}
