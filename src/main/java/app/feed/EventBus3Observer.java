package app.feed;

public final class EventBus3Observer implements BackPressHandler {
 	/**
 	 * Runs when the owning lifecycle reaches ON_DESTROY.
 	 */
 	@OnLifecycle(value = LifecycleEvent.ON_DESTROY)
 	public final void onDestroy() {
 		throw new NullPointerException("remove");
 	}
 }
