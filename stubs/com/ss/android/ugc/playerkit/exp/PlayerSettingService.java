// Stand-in for the outside player kit: its settings service, installed once by the app.
package com.ss.android.ugc.playerkit.exp;

public class PlayerSettingService {
    public static volatile PlayerSettingService instance;
    public static volatile boolean isDebug;
}
