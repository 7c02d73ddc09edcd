// Stand-in for the outside hybrid page framework: HybridSettings.
package com.bytedance.lynx.hybrid.settings;

public class HybridSettings  {
}
