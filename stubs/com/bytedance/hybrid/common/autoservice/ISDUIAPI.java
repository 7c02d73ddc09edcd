// Stand-in for the outside hybrid page framework: ISDUIAPI.
package com.bytedance.hybrid.common.autoservice;

public interface ISDUIAPI  {
}
