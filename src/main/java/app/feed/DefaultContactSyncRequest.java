/*
 * Builds a forwarding provider in which mask bit 2 forces forceLocal true and bit 4 forces
 * extraOption false.
 */
package app.feed;

public final class DefaultContactSyncRequest extends ForwardingProvider {
    public DefaultContactSyncRequest(RecommendProvider provider, boolean forceLocal, boolean extraOption, int defaultsMask) {
        super(provider, (defaultsMask & 2) != 0 ? true : forceLocal, (defaultsMask & 4) != 0 ? false : extraOption);
    }
}
