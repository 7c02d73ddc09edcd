/*
 * Returns the network implementation, or fails fast with IllegalStateException both when the
 * lookup throws and when it returns null; the lookup's own exception is not kept.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.NetworkService;
import com.ss.android.ugc.aweme.network.INetwork;

public final class NetworkProvider {
    public static final INetwork getNetwork() {
        try {
            INetwork network = NetworkService.getNetworkImpl();
            if (network != null) {
                return network;
            }
        } catch (Exception e) {
            // Lookup failures end in the exception below.
        }
        throw new IllegalStateException("");
    }
}
