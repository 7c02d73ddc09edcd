/*
 * Shared singleton task state used when refreshing finds no matched user pairs.
 */
package app.feed;

public final class IdleState extends NearbyTaskBase {
    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }

    public IdleState() {
        super((byte) 0);
    }
}
