/*
 * Supplier for NetworkInitOptions' lazy value: reads the network_init_opt_v5 integer through
 * LayeredConfigManager, passing 0 as the last argument.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkInitOptFlag extends Lambda implements Function0 {
    public NetworkInitOptFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "network_init_opt_v5", 0);
    }
}
