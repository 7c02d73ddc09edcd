package app.feed;

import android.util.Log;

import com.bytedance.services.apm.api.IEnsure;

/**
 * The app's handler of unexpected states (code that should never run, ran): each report is
 * written to the system log with its stack, so it is seen without stopping the app.
 */
public final class EnsureImpl implements IEnsure {
    private static final String TAG = "Ensure";

    @Override
    public void ensureNotReachHere(String message) {
        Log.e(TAG, String.valueOf(message), new Throwable(message));
    }

    @Override
    public void ensureNotReachHere(Throwable throwable) {
        Log.e(TAG, "not reach here", throwable);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
