// Stand-in for the outside hybrid page framework: IReadableJSONService.
package com.bytedance.ies.xbridge.autoservice;

public interface IReadableJSONService  {
}
