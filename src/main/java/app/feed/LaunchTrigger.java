/*
 * Singleton FollowEvent that carries the name "launch".
 */
package app.feed;

public final class LaunchTrigger extends FollowEvent {

    public static final LaunchTrigger INSTANCE = new LaunchTrigger();

    public LaunchTrigger() {
        super("launch", (byte) 0);
    }
}
