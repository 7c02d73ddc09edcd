package app.feed;

import android.content.Context;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Set;

/**
 * Stand-in for the Google Play services API manager that connectionless API calls go through
 * (the services are not part of this build). It keeps the one lifecycle helper whose keys are
 * waiting, and reports connection errors as the services' error notification.
 */
public final class ConnectionlessHelper {
    /** Shared by every helper that registers or clears itself. */
    public static final Object lock = new Object();

    public final Context context;

    /** The helper last registered; null once it stopped. */
    public ConnectionlessLifecycleHelper current;

    /** The keys of the current helper that still wait for a connection. */
    public final Set<ApiKey<?>> pending = new ArraySet<>();

    public ConnectionlessHelper(Context context) {
        this.context = context;
    }

    /** A new helper replaces the old one and its keys; the same helper adds its keys. */
    public final void register(ConnectionlessLifecycleHelper helper) {
        synchronized (lock) {
            if (this.current != helper) {
                this.current = helper;
                this.pending.clear();
            }
            this.pending.addAll(helper.pendingKeys);
        }
    }

    /** Shows the services' notification for an error the user can resolve. */
    public final void reportError(ConnectionResult result, int clientIndex) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int errorCode = result.getErrorCode();
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorNotification(this.context, errorCode);
        }
    }

    /** The error was resolved: the waiting keys are released. */
    public final void unregister() {
        synchronized (lock) {
            this.pending.clear();
        }
    }
}
