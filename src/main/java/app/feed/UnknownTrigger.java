/*
 * Singleton FollowEvent that carries the name "unknown".
 */
package app.feed;

public final class UnknownTrigger extends FollowEvent {

    public static final UnknownTrigger INSTANCE = new UnknownTrigger();

    public UnknownTrigger() {
        super("unknown", (byte) 0);
    }
}
