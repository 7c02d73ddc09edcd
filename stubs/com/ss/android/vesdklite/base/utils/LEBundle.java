// Stand-in for the lite video editor's LEBundle: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.base.utils;

/**
 * Wraps one native key-value bundle, and every accessor passes the handle to native code.
 */
public class LEBundle {
  // Handle of the native bundle.
  public final long handle;

  public static long nativeCreate() {
        return 0;
    }

  public static boolean nativeGetBool(long paramLong, String paramString) {
        return false;
    }

  public static double nativeGetDouble(long paramLong, String paramString) {
        return 0;
    }

  public static float nativeGetFloat(long paramLong, String paramString) {
        return 0;
    }

  public static int nativeGetInt(long paramLong, String paramString) {
        return 0;
    }

  public static long nativeGetLong(long paramLong, String paramString) {
        return 0;
    }

  public static String nativeGetString(long paramLong, String paramString) {
        return null;
    }

  public static void nativeRelease(long paramLong) {
    }

  public static void nativeSetBool(long paramLong, String paramString, boolean paramBoolean) {
    }

  public static void nativeSetDouble(long paramLong, String paramString, double paramDouble) {
    }

  public static void nativeSetFloat(long paramLong, String paramString, float paramFloat) {
    }

  public static void nativeSetInt(long paramLong, String paramString, int paramInt) {
    }

  public static void nativeSetLong(long paramLong1, String paramString, long paramLong2) {
    }

  public static void nativeSetString(long paramLong, String paramString1, String paramString2) {
    }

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
