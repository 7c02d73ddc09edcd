// Stand-in for the outside hybrid page framework: LynxBridgeDelegateModule.
package com.bytedance.sdk.xbridge.protocol.impl.lynx;

public class LynxBridgeDelegateModule  {
}
