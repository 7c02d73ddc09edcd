package com.bytedance.android.monitorV2.lynx;
public class LynxViewMonitor {
public static final LynxViewMonitor INSTANCE = new LynxViewMonitor();
}
