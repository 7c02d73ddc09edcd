package com.ss.android.vesdklite.base.utils;

/**
 * Wraps one native key-value bundle, and every accessor passes the handle to native code.
 */
public class LEBundle {
  // Handle of the native bundle.
  public final long handle;

  public static native long nativeCreate();

  public static native boolean nativeGetBool(long paramLong, String paramString);

  public static native double nativeGetDouble(long paramLong, String paramString);

  public static native float nativeGetFloat(long paramLong, String paramString);

  public static native int nativeGetInt(long paramLong, String paramString);

  public static native long nativeGetLong(long paramLong, String paramString);

  public static native String nativeGetString(long paramLong, String paramString);

  public static native void nativeRelease(long paramLong);

  public static native void nativeSetBool(long paramLong, String paramString, boolean paramBoolean);

  public static native void nativeSetDouble(long paramLong, String paramString, double paramDouble);

  public static native void nativeSetFloat(long paramLong, String paramString, float paramFloat);

  public static native void nativeSetInt(long paramLong, String paramString, int paramInt);

  public static native void nativeSetLong(long paramLong1, String paramString, long paramLong2);

  public static native void nativeSetString(long paramLong, String paramString1, String paramString2);

  public LEBundle() {
    // Each instance owns exactly one native bundle, which is released only in finalize.
    this.handle = nativeCreate();
  }

  public final int getInt(String paramString) {
    return nativeGetInt(this.handle, paramString);
  }

  public final void setBool(String paramString, boolean paramBoolean) {
    nativeSetBool(this.handle, paramString, paramBoolean);
  }

  public final void setInt(String paramString, int paramInt) {
    nativeSetInt(this.handle, paramString, paramInt);
  }

  @Override
  public void finalize() throws Throwable {
    super.finalize();
    // Runs when the object is collected, so the handle must not be used after this.
    nativeRelease(this.handle);
  }
}
