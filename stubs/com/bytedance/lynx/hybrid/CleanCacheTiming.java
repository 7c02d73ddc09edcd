// Stand-in for the outside hybrid page framework: CleanCacheTiming.
package com.bytedance.lynx.hybrid;

public enum CleanCacheTiming  {
}
