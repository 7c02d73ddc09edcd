package com.ss.android.vesdklite.config;

import app.feed.NativeLibLoader2;

public class LEConfigCenter {
  static {
    // The library must be loaded before any native setter here is called.
    NativeLibLoader2.load();
  }

  public static native void nativeClear();

  public static native void nativeSetBoolConfig(String paramString, boolean paramBoolean);

  public static native void nativeSetFloatConfig(String paramString, float paramFloat);

  public static native void nativeSetIntConfig(String paramString, int paramInt);

  public static native void nativeSetStringConfig(String paramString1, String paramString2);
}
