/*
 * Enters the native ANR monitor loop if the native library loaded.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

public final class AnrLooperTask implements Runnable {
  @Override
  public final void run()
  {
    if (NativeBridge.isSoLoaded) {
      NativeBridge.nAnrEnterMonitorLooper();
    }
  }
}
