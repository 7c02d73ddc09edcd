/*
 * Singleton, created lazily through double-checked locking on a volatile field, that routes
 * dispatch calls by appId; the constructor registers only a PushDispatcher for id 5. Unknown ids
 * are ignored, and each routed call is recorded with DispatchTracker before the receiver runs,
 * with any Throwable swallowed.
 */
package app.feed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry implements EventReceiver {
    public static volatile HandlerRegistry instance;
    public final Map<Integer, EventReceiver> handlers = new HashMap();

    public HandlerRegistry() {
        this.handlers.put(5, new PushDispatcher());
    }

    public static HandlerRegistry getInstance() {
        if (instance == null) {
            synchronized (HandlerRegistry.class) {
                if (instance == null) {
                    instance = new HandlerRegistry();
                }
            }
        }

        return instance;
    }

    @Override
    public final void dispatch(Context context, int appId, int eventType) {
        EventReceiver receiver = this.handlers.get(appId);
        if(receiver != null) {
            try {
                DispatchTracker.record(appId, eventType);
                receiver.dispatch(context, appId, eventType);
            } catch (Throwable e) {
            }

        }
    }
}
