package com.bytedance.android.monitorV2.lynx.jsb;
public class LynxViewMonitorModule {

}
