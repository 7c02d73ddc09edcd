// Stand-in for the outside hybrid page framework: HybridSchemaParam.
package com.bytedance.lynx.hybrid.param;

public class HybridSchemaParam  {
}
