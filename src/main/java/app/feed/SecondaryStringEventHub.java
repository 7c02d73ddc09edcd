/*
 * EventHubListenerRegistry for String values whose static INSTANCE is not final, so it can be
 * reassigned.
 */
package app.feed;

public final class SecondaryStringEventHub extends EventHubListenerRegistry<String> {
    public static SecondaryStringEventHub INSTANCE = new SecondaryStringEventHub();
}
