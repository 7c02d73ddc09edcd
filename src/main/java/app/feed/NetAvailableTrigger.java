/*
 * Singleton FollowEvent that carries the name "net_available".
 */
package app.feed;

public final class NetAvailableTrigger extends FollowEvent {

    public static final NetAvailableTrigger INSTANCE = new NetAvailableTrigger();

    public NetAvailableTrigger() {
        super("net_available", (byte) 0);
    }
}
