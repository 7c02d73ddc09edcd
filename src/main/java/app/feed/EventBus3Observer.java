/*
 * Lifecycle observer tied to the destroy event, whose handler throws NullPointerException with the
 * message "remove".
 */
package app.feed;

import androidx.lifecycle.LifecycleObserver;

public final class EventBus3Observer implements LifecycleObserver {
 	@OnLifecycle(value = LifecycleEvent.ON_DESTROY)
 	public final void onDestroy() {
 		throw new NullPointerException("remove");
 	}
 }
