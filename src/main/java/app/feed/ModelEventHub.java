/*
 * Single shared EventHubListenerRegistry for EventPayload values, held in the final static
 * INSTANCE.
 */
package app.feed;

public final class ModelEventHub extends EventHubListenerRegistry<EventPayload> {
    public static final ModelEventHub INSTANCE = new ModelEventHub();
}
