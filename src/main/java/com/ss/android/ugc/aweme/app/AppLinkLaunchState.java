package com.ss.android.ugc.aweme.app;

/** Whether the app was entered through the deep link activity: set as that activity is created. */
public final class AppLinkLaunchState {
    public static boolean launched;

    private AppLinkLaunchState() {
    }
}
