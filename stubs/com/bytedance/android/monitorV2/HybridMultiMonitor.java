package com.bytedance.android.monitorV2;
public class HybridMultiMonitor {
public static HybridMultiMonitor getInstance(){return null;}
}
