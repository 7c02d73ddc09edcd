/*
 * Runs native ANR main-thread initialization, skipped when the native library is not loaded.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

public final class AnrMainInitTask
  implements Runnable
{
  @Override
  public final void run()
  {
    if (NativeBridge.isSoLoaded) {
      NativeBridge.nAnrInitOnMainThread();
    }
  }
}
