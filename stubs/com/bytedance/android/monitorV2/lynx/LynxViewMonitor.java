// Stand-in for the outside hybrid monitor library's Lynx monitor: JS bridge reports for a Lynx
// view go to a monitoring server that is not present here, so they are dropped.
package com.bytedance.android.monitorV2.lynx;

public class LynxViewMonitor {
    public static final LynxViewMonitor INSTANCE = new LynxViewMonitor();

    public static void reportJsbError(Object lynxView, Object error) {
    }

    public static void reportJsbInfo(Object lynxView, Object info) {
    }
}
