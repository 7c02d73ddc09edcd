/*
 * Shared BridgeObserver instance with no code of its own.
 */
package app.feed;

public final class EmptyListener implements BridgeObserver {
    public static final EmptyListener instance = new EmptyListener();
}
