// Stand-in for the lite video editor's LEConfigCenter: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.config;

import app.feed.VeliteNativeLibLoader;

public class LEConfigCenter {
  static {
    // The library must be loaded before any native setter here is called.
    VeliteNativeLibLoader.load();
  }

  public static void nativeClear() {
    }

  public static void nativeSetBoolConfig(String paramString, boolean paramBoolean) {
    }

  public static void nativeSetFloatConfig(String paramString, float paramFloat) {
    }

  public static void nativeSetIntConfig(String paramString, int paramInt) {
    }

  public static void nativeSetStringConfig(String paramString1, String paramString2) {
    }
}
