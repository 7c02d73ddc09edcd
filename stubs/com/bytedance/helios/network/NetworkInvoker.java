// Stand-in for the outside Helios library's network hook entry: the hook for network calls, which
// like every Helios hook here intercepts nothing.
package com.bytedance.helios.network;

import com.bytedance.helios.statichook.api.HeliosApiHook;

public class NetworkInvoker extends HeliosApiHook {
    public static final NetworkInvoker networkInvoker = new NetworkInvoker();
}
