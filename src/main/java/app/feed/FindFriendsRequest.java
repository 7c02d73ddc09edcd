/*
 * A forwarding provider built from a mask: bit 2 forces forceLocal on, bit 4 forces extraOption
 * off, and bit 8 replaces the launch type with FIND_FRIENDS.
 */
package app.feed;

public final class FindFriendsRequest extends ForwardingProvider {
    public final LaunchType entryPoint;

    public FindFriendsRequest(RecommendProvider provider, boolean forceLocal, boolean extraOption, LaunchType launchType, int defaultsMask) {
        super(provider, (defaultsMask & 2) != 0 ? true : forceLocal, (defaultsMask & 4) != 0 ? false : extraOption);
        entryPoint = (defaultsMask & 8) != 0 ? LaunchType.FIND_FRIENDS : launchType;
    }
}
