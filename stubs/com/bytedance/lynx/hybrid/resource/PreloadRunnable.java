// Stand-in for the outside hybrid page framework: PreloadRunnable.
package com.bytedance.lynx.hybrid.resource;

public class PreloadRunnable implements Runnable {
}
