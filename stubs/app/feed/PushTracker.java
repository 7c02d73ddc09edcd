// Stand-in for the outside push service's client: track hands the device's ids (the map AppLog
// fills) to the push server so it can address this device, and handler is the thread the client
// runs its checks on. This build has no push server, so the ids are not sent anywhere.
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class PushTracker {
    private static volatile PushTracker instance;

    public final Handler handler;

    private PushTracker() {
        HandlerThread thread = new HandlerThread("push_tracker");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static PushTracker getInstance() {
        if (instance == null) {
            synchronized (PushTracker.class) {
                if (instance == null) {
                    instance = new PushTracker();
                }
            }
        }
        return instance;
    }

    public void track(Context context, Map ids) {
    }
}
