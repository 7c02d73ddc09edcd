/*
 * Callback that receives a String and, unless the host's activity is finishing, posts a
 * ZeroArgTask to the main thread carrying this callback and the text; the key, callback and
 * timestamp can be read through this object.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCallback extends Lambda implements Function1 {
    public final NearbyTransferScanHandler host;
    public final String key;
    public final DialogTask callback;
    public final long timestamp;

    public PairCallback(NearbyTransferScanHandler host, String key, DialogTask callback, long timestamp) {
        super(1);
        this.host = host;
        this.key = key;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        if (!host.activity2.isFinishing()) {
            DelayedHandler.runOnMainThread(new ZeroArgTask(this, text, 2));
        }

        return Unit.INSTANCE;
    }
}
