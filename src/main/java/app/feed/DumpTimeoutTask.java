/*
 * Posted with a 60-second delay when a dump starts, it sets the main state's errorCode to 5, which
 * ends the monitor loop, and then makes a native call.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

public final class DumpTimeoutTask implements Runnable {

    public DumpTimeoutTask() {
    }

    @Override
    public final void run() {
        VmMonitor.mainState.errorCode = 5;
        NativeBridge.L(0, 1);
    }
}
