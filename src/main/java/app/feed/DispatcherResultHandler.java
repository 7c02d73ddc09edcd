/*
 * Delivers JsonResultDispatcher results to the dispatcher's listener on the handler's looper,
 * choosing the listener call by the message's what code.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Runs dispatcher results on the looper returned by PlayerThreadUtils.getLooper(), not on the thread
 * that posted them.
 */
public final class DispatcherResultHandler extends Handler {
    /**
     * Weak, so a pending message does not keep the dispatcher reachable; messages that arrive
     * after it is collected are dropped.
     */
    public final WeakReference<JsonResultDispatcher> ownerRef;

    public DispatcherResultHandler(JsonResultDispatcher owner) {
        super(PlayerThreadUtils.getLooper());
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        JsonResultDispatcher dispatcher = this.ownerRef.get();
        if (dispatcher != null && dispatcher.listener != null) {
            // Once the dispatcher is released, every result is swallowed, ready included.
            if (dispatcher.released) {
                return;
            }
            DispatcherResultListener listener = dispatcher.listener;
            // 0 is ready, 1 an error, 2 a failed response and 3 a JSON response. Codes 1 to 3 run
            // the dispatcher's onStart hook before the listener, and any other code is ignored.
            switch (msg.what) {
                case 0:
                    listener.onReady();
                    return;
                case 1:
                    dispatcher.onStart();
                    listener.onError((ErrorEvent) msg.obj);
                    return;
                case 2:
                    dispatcher.onStart();
                    listener.onResponse(null, (ErrorEvent) msg.obj);
                    return;
                case 3:
                    dispatcher.onStart();
                    listener.onResponse((JSONObject) msg.obj, null);
                    return;
            }
        }
    }
}
