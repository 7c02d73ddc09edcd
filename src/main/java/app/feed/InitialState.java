/*
 * Shared singleton task state the view model starts in, before any user list refresh.
 */
package app.feed;

public final class InitialState extends NearbyTaskBase {
    public static final InitialState INSTANCE;

    static {
        INSTANCE = new InitialState();
    }

    public InitialState() {
        super((byte) 0);
    }
}
