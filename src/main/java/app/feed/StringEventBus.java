/*
 * String EventHubListenerRegistry shared through a final INSTANCE; StringEventHub.dispatch never
 * reaches its listeners.
 */
package app.feed;

public final class StringEventBus extends EventHubListenerRegistry<String> {
    public static final StringEventBus INSTANCE = new StringEventBus();
}
