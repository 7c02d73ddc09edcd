/*
 * Callback that ignores its argument and, unless the host's activity is finishing, posts a
 * DialogTask to the main thread, built from this object with code 74; the host, callback, key and
 * timestamp can be read through this object.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeoutCallback extends Lambda implements Function1 {
    public final NearbyTransferScanHandler host;
    public final DialogTask callback;
    public final String key;
    public final long timestamp;

    public TimeoutCallback(NearbyTransferScanHandler host, DialogTask callback, String key, long timestamp) {
        super(1);
        this.host = host;
        this.callback = callback;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        if (!host.activity2.isFinishing()) {
            DelayedHandler.runOnMainThread(new DialogTask(this, 74));
        }

        return Unit.INSTANCE;
    }
}
