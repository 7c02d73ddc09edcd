// Stand-in for the outside hybrid container (HybridKit): the bridge service a container falls back
// to for a bridge call it cannot serve.
package com.bytedance.lynx.hybrid.bridge;

public interface IBridgeServiceApi {
}
