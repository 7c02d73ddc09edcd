// Stand-in for the outside hybrid monitor library's Lynx JS module; the app registers its class
// with a Lynx view, and no report it would make reaches a server here.
package com.bytedance.android.monitorV2.lynx.jsb;

public class LynxViewMonitorModule {
}
