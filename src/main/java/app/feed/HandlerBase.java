package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler base of the service clients: handles messages on the looper it is given (the main
 * looper when none is), through handleMessage or the callback. T is the subclass type.
 */
public class HandlerBase<T> extends Handler {
    public HandlerBase() {
        super(Looper.getMainLooper());
    }

    public HandlerBase(Looper looper) {
        super(looper);
    }

    public HandlerBase(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
