/*
 * Mutable per-platform record kept by PluginDeliveryTracker: a token, a delivered flag, and a
 * status that is 0 at first, 1 once started, 2 on success and 3 on failure.
 */
package app.feed;

public final class PlatformState {
    public boolean delivered;

    public String token;
    public int status = 0;

    public PlatformState(String str) {
        this.token = str;
    }
}
