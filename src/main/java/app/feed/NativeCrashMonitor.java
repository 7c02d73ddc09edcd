/*
 * Starts native crash monitoring when the native library is loaded, or otherwise logs an error. It
 * passes the SDK level, the app's native library directory, the shared CrashState directory, and a
 * per-process directory under CrashPaths' nativeDir named the same way as the Java one. It also
 * passes the start time, start uptime and launch time from CrashConfig.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import com.bytedance.crash.jni.NativeBridge;

import java.io.File;

public final class NativeCrashMonitor {
    public final CrashState crashState;
    /**
     * These flags are neither read nor written by the code in this class.
     */
    public static volatile boolean ready;
    public static volatile boolean started;
    public static volatile boolean initialized;

    public NativeCrashMonitor(Context context, CrashState crashState) {
        this.crashState = crashState;
        File dir= crashState.dir;
        if (NativeBridge.isSoLoaded) {
            String dirPath = dir.getAbsolutePath();
            String libPath = context.getApplicationInfo().nativeLibraryDir;

            File nativeDir = CrashPaths.instance.nativeDir;
            // Only the parent nativeDir is created here; nativeProcessDir is passed as a path
            // only.
            if (!nativeDir.exists()) {
                nativeDir.mkdirs();
            }

            String processDir = CrashMonitor.getProcessDirName();
            File nativeProcessDir = new File(nativeDir, processDir);
            String nativeProcessDirPath = nativeProcessDir.getAbsolutePath();

            // The SDK level comes first, then the library dir, the Java crash dir, the native
            // process dir, and the three timing values.
            NativeBridge.nStartNativeCrashMonitor(Build.VERSION.SDK_INT,
                    libPath,
                    dirPath,
                    nativeProcessDirPath,
                    CrashConfig.getInstance().startTime,
                    CrashConfig.getInstance().startUpTime,
                    CrashConfig.launchTime);
        } else {
            // The Exception is created only to carry a stack trace into the log.
            NpthLogger.logError("npth so load fail", new Exception());
        }
    }
}
