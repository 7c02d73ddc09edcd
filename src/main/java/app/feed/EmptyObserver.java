/*
 * Single shared BridgeObserver instance that defines no behaviour of its own.
 */
package app.feed;

public final class EmptyObserver implements BridgeObserver {

    public static final EmptyObserver instance = new EmptyObserver();
}
