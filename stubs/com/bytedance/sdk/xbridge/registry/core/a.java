// Stand-in for the outside hybrid page framework: a.
package com.bytedance.sdk.xbridge.registry.core;

public class a implements Runnable {
}
