/*
 * Exposes a single shared EmptyHybridContainer, created when the class loads.
 */
package app.feed;

public final class EmptyContainerHolder {
    public static final EmptyHybridContainer empty = new EmptyHybridContainer();
}
