/*
 * Singleton FollowEvent that carries the name "quick".
 */
package app.feed;

public final class QuickTrigger extends FollowEvent {

    public static final QuickTrigger INSTANCE = new QuickTrigger();

    public QuickTrigger() {
        super("quick", (byte) 0);
    }
}
