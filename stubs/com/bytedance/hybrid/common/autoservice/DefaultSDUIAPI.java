// Stand-in for the outside hybrid page framework: DefaultSDUIAPI.
package com.bytedance.hybrid.common.autoservice;

public class DefaultSDUIAPI implements ISDUIAPI {
}
