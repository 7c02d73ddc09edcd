package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posting means callbacks run later on the main thread, never inside the calling method.
 */
public class TrueResultPoster {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Always delivers true; nothing in this class ever passes false.
     */
    public static final void deliverTrue(Function1 callback) {
        callback.invoke(true);
    }

    public static final void deliverTrueAlt(Function1 callback) {
        callback.invoke(true);
    }

    /**
     * Posts a callback to main thread with true result.
     */
    public void postTrue(BridgeRequest request, Function1<? super Boolean, Unit> callback) {
        this.handler.post(() -> TrueResultPoster.deliverTrue(callback));
    }

    /**
     * Alternative variant that posts a callback to main thread with true result.
     */
    public void postTrueAlt(BridgeRequest request, Function1<? super Boolean, Unit> callback) {
        this.handler.post(() -> TrueResultPoster.deliverTrueAlt(callback));
    }
}
