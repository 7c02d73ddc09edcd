/*
 * Singleton FollowEvent that carries the name "interval".
 */
package app.feed;

public final class IntervalTrigger extends FollowEvent {

    public static final IntervalTrigger INSTANCE = new IntervalTrigger();

    public IntervalTrigger() {
        super("interval", (byte) 0);
    }
}
