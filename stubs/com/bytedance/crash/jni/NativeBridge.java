// Stand-in for the outside crash SDK's native bridge (libnpth). No native library is loaded here,
// so isSoLoaded stays false and callers skip the native-only paths; each method is plain Java that
// gives what a caller needs: what Java can see for itself (runtime bitness, native heap size), and
// otherwise the value that means "no native data" (0, -1, false or null).
package com.bytedance.crash.jni;

import android.os.Debug;
import android.os.Process;

public final class NativeBridge {
    public static volatile boolean isSoLoaded;

    private NativeBridge() {
    }

    public static boolean is64Runtime() {
        return Process.is64Bit();
    }

    public static boolean is64BitRuntime() {
        return Process.is64Bit();
    }

    /** Whether the native address sanitizer can run; it needs the native library. */
    public static boolean L() {
        return false;
    }

    /** Takes the lock file's native lock; -1: no handle. */
    public static int L(String lockPath) {
        return -1;
    }

    /** Releases a lock taken by L(String). */
    public static void L(int lock) {
    }

    /** Dumps the native logcat into the folder. */
    public static void L(String dir, boolean async) {
    }

    /** Starts a native module (library file name, session id, output folder, config file). */
    public static void L(int sdkInt, int module, String libName, String sessionId, String dirPath, String configPath) {
    }

    /** A command to the native VM monitor: 0, nothing done. */
    public static int L(int command, int arg) {
        return 0;
    }

    /** A command to the native heap monitor: 0, nothing done. */
    public static int LB(int command) {
        return 0;
    }

    /** The symbol of a native address; none without the native library. */
    public static String LB(String addr) {
        return null;
    }

    public static long LBL() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long nNativeGetHeapSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    /** The VM size (or peak) in KB recorded by the native dumper in a crash folder; 0: none. */
    public static long getVmSize(String dir, boolean peak) {
        return 0L;
    }

    public static int nGetVmaCount(String dir) {
        return 0;
    }

    public static long nGetVmRss(String dir) {
        return 0L;
    }

    public static int nGetFdCount(String dir) {
        return 0;
    }

    public static int nGetThreadCount(String dir) {
        return 0;
    }

    public static int nNativePthreadKeyCount(String dir) {
        return 0;
    }

    public static String[] nGetOOMAndVmaLeakReason(String dir) {
        return null;
    }

    public static String nGetFdLeakReason(String dir) {
        return null;
    }

    public static String nGetThreadLeakName(String dir) {
        return null;
    }

    public static String nGetThreadLeakLibrary(String dir) {
        return null;
    }

    public static String nGetNativePthreadKeyLeakLibrary(String dir) {
        return null;
    }

    public static String nLoadNativeCrashAbortReason(String crashId) {
        return null;
    }

    /** The summary written by the native crash handler; none is ever written here. */
    public static <T> T nLoadNativeCrashSummary(String path) {
        return null;
    }

    public static long nGetThreadCpuTimeMills(int pid) {
        return -1L;
    }

    public static long nCrashDumpNativeInfo(long time) {
        return 0L;
    }

    /** Starts the native crash handler; it writes into the given folders. */
    public static void nStartNativeCrashMonitor(int sdkInt, String libPath, String dirPath, String nativeProcessDirPath,
                                                long startTime, long startUpTime, long launchTime) {
    }

    public static void nAnrInitOnMainThread() {
    }

    public static void nAnrEnterMonitorLooper() {
    }

    public static void nAnrSendSigQuitToSignalCatcher() {
    }

    public static void nSetAppVersion(String version) {
    }

    public static void nStartDumperThread() {
    }

    public static void nNotifyUploadDone() {
    }

    public static void nRebuildTombstone(String crashDir) {
    }

    public static void nVmMonitorDumpMaps(String path) {
    }

    public static int nVmMonitorSetParams(int mode, String[] params) {
        return -1;
    }

    /** A native string writer for the file; 0: none made. */
    public static long nStringDumperCreate(String path, int bufferSize) {
        return 0L;
    }

    public static void nStringDumperDumpString(long ptr, String str, int len) {
    }

    public static void nStringDumperDumpCharArray(long ptr, char[] chars, int size) {
    }

    public static void nStringDumperFlushBuffer(long ptr) {
    }

    public static void nStringDumperRelease(long ptr) {
    }
}
