package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * The advertising side of a nearby transfer: the local user it announces (peerMessage), where peer
 * profiles come from, and the profiles already fetched, keyed by peer name.
 */
public final class AdvertiseController {
    public final UserInfo peerMessage;
    public final NearbyUserRepository userSource = new NearbyUserRepository();
    public final Map<String, UserTransferInfo> transferInfoCache = new HashMap<>();

    public AdvertiseController(UserInfo userInfo) {
        this.peerMessage = userInfo;
    }
}
