/*
 * The constructor creates a NullNetClient and keeps no reference to it.
 */
package app.feed;

public final class Starter {
    public Starter() {
        new NullNetClient();
    }
}
