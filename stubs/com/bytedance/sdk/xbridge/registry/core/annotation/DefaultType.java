// Stand-in for the outside hybrid page framework: DefaultType.
package com.bytedance.sdk.xbridge.registry.core.annotation;

public enum DefaultType  {
}
