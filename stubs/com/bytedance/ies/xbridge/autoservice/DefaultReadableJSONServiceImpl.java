// Stand-in for the outside hybrid page framework: DefaultReadableJSONServiceImpl.
package com.bytedance.ies.xbridge.autoservice;

public class DefaultReadableJSONServiceImpl implements IReadableJSONService {
}
