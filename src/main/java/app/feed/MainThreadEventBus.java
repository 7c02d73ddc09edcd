/*
 * Event bus whose listener table is keyed by the event's runtime class; postEvent re-posts itself
 * to the main looper when called from another thread, so listener lookup runs on the main thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public final class MainThreadEventBus {
 	public static final ConcurrentHashMap<Type, ConcurrentHashMap<Object, Object>> listeners = new ConcurrentHashMap<>();
 	public static final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
 
 	public static <Event> void postEvent(final Event event) {
 		if (Looper.myLooper() != Looper.getMainLooper()) {
 			mainHandler.post(() -> postEvent(event));
 			return;
 		}
 
 		ConcurrentHashMap<Object, Object> map = (ConcurrentHashMap<Object, Object>) listeners.get(event.getClass());
 		if (map != null) {
 			for (Object obj : map.keySet()) {
 				 
 			}
 		}
 	}
}
