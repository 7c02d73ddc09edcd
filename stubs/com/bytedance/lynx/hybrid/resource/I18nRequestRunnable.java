// Stand-in for the outside hybrid page framework: I18nRequestRunnable.
package com.bytedance.lynx.hybrid.resource;

public class I18nRequestRunnable implements Runnable {
}
