package app.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A lifecycle callback of a host activity that resolves Play services connection failures: a
 * failure is kept (one at a time) and an ErrorResolutionTask is posted to the main thread, which
 * acts only while the host is started. Cancelling the error dialog reports code 13 (CANCELED) for
 * the failing client; a finished resolution clears the failure and calls onErrorResolved.
 */
public abstract class LifecycleFragmentHelper extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public final LifecycleActivityHost host;
    public final AvailabilityChecker availability;
    public volatile boolean started;
    /** The failure being resolved, or null. */
    public final AtomicReference<ConnectionFailure> failure = new AtomicReference<>(null);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** availability is the app's shared instance (AvailabilityChecker) unless one is given. */
    public LifecycleFragmentHelper(LifecycleActivityHost host, GoogleApiAvailability availability) {
        this.host = host;
        this.availability = availability instanceof AvailabilityChecker ? (AvailabilityChecker) availability : AvailabilityChecker.instance;
    }

    /** Told the failure of the client at clientIndex that could not be resolved here. */
    public abstract void onError(ConnectionResult result, int clientIndex);

    /** Told once the failure is resolved or dismissed. */
    public abstract void onErrorResolved();

    public final Activity getActivity() {
        return host.getActivity();
    }

    /** The updating dialog is done: the failure is cleared. */
    public final void onDialogDismissed() {
        failure.set(null);
        onErrorResolved();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConnectionFailure current = failure.get();
        onError(new ConnectionResult(13, null), current == null ? -1 : current.clientIndex);
        onDialogDismissed();
    }
}
