/*
 * Drives a repeating timer on a dedicated HandlerThread. sendDelayed posts a message whose what is
 * the interval and whose arg1 is 3. On arrival, CombineHandler passes items to callback and posts
 * again, and it stops, clearing running, once items is null or empty. running stays true from the
 * first post until the cycle stops, so schedule cannot start a second chain. Intervals are in
 * seconds.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.geckox.model.DeploymentModelLoop;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CombineLoop {

    /**
     * Each instance starts its own HandlerThread named "combine", so callbacks run on that thread
     * rather than the caller's; i is the interval in seconds.
     */
    public CombineLoop(String s, int i) {
        running = new AtomicBoolean(false);
        items = new ConcurrentHashMap<>();
        name = s;
        interval = i;
        HandlerThread t = new HandlerThread("combine", 3);
        t.start();
        Looper loop = t.getLooper();
        handler = new CombineHandler(this, loop);
    }

    public int interval;
    public Handler handler;
    public String name;
    public CombineCallback callback;
    public AtomicBoolean running;
    public Map<String, LoopItem> items;

    /**
     * Returns the item under key, or a new LoopItem with an empty map and a fresh
     * DeploymentModelLoop; a newly made item is only returned and is not put into loop.items. A
     * found item whose model is null gets a new model.
     */
    public static LoopItem getOrCreateItem(CombineLoop loop, String key) {
        LoopItem item = loop.items.get(key);
        if (item == null) {
            Map<String, Object> app = new HashMap<>();
            DeploymentModelLoop model = new DeploymentModelLoop();
            item = new LoopItem(app, model);
        }
        if (item.model == null) {
            item.model = new DeploymentModelLoop();
        }
        return item;
    }

    /**
     * Does nothing when interval is 0, when a tick (what == interval) is already queued, or while
     * running is set; otherwise it starts a new cycle.
     */
    public void schedule() {
        if (interval == 0) {
            return;
        }
        if (handler.hasMessages(interval)) {
            return;
        }
        if (running.get()) {
            return;
        }
        sendDelayed();
    }

    /**
     * If the loop is running, its pending tick is removed using the old interval, since that is
     * the message's what, and then the cycle is restarted. Example: running at 600,
     * setInterval(1200) removes what 600, stores 1200 and posts a tick 1,200,000 ms later.
     */
    public void setInterval(int i) {
        if (interval == i) {
            return;
        }
        if (running.get()) {
            handler.removeMessages(interval);
            running.set(false);
        }
        interval = i;
        schedule();
    }

    public void sendDelayed() {
        running.set(true);
        Message message = handler.obtainMessage();
        message.what = interval;
        message.arg1 = 3;
        // Seconds are converted to milliseconds in int arithmetic, so 600 gives 600,000 ms;
        // intervals above 2,147,483 s would overflow.
        handler.sendMessageDelayed(message, interval * 1000);
    }
}
