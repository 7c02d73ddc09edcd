// Stand-in for the outside hybrid container (HybridKit): when a container's cached resources are
// dropped.
package com.bytedance.lynx.hybrid;

public enum CleanCacheTiming {
    WHEN_MATCH_VIEW,
    WHEN_RELEASE
}
