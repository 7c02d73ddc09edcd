/*
 * Catches uncaught Java exceptions and writes a key=value crash summary and a throwable.txt into
 * the shared CrashState directory. It records the crash type and dump, runs the OOM and crash
 * callbacks of every session, and waits briefly for uploads. It then passes the exception to the
 * handler that was the default before it. Only the first crash in the process is dumped. Later
 * crashes skip straight to the upload wait and the hand-off. The static flags control debug
 * callbacks and what writeDump includes.
 */
package app.feed;

import android.os.Process;
import android.os.SystemClock;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.IOOMCallback;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * When true, each session's oomCallbacks run for any crash not matched as an allocation
     * failure, including crashes that are not OOM.
     */
    public static volatile boolean debugMode;
    /**
     * dumpStack and dumpThreads are copied once per crash and passed to writeDump.
     */
    public static volatile boolean dumpStack;
    public static volatile boolean dumpThreads;

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CrashState crashState;
    /**
     * Set by the first crash and never reset, so later throwables on any thread are not dumped.
     */
    public final AtomicBoolean handlingCrash = new AtomicBoolean(false);

    public JavaCrashHandler(CrashState crashState) {
        this.crashState = crashState;
        // The previous default is captured before this handler replaces it, so the final hand-off
        // reaches it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Crashing threads run through here one at a time; a second thread waits until the first
        // has finished, including its hand-off.
        synchronized (this) {
            try {
                // only the first crash is dumped
                if (handlingCrash.compareAndSet(false, true)) {
                    CrashConfig.crashing = true;

                    long time = System.currentTimeMillis();

                    File crashDir = crashState.dir;
                    FileUtils.ensureDir(crashDir);
                    // This is a launch crash when it happens within syncTimeoutMillis of start and
                    // EnsureHelper is either not initialized or has a nonzero stateCode. Example:
                    // startTime 1000, time 4000, timeout 5000 gives 3000 <= 5000, but if
                    // EnsureHelper is initialized with stateCode 0 it is still false.
                    boolean sync = time - CrashConfig.getInstance().startTime <= NpthGlobalConfig.syncTimeoutMillis
                            && (!EnsureHelper.initialized || EnsureHelper.stateCode != 0);
                    boolean outOfMemory = isOOM(throwable);

                    //region write crash summary
                    try {
                        // The summary lines are written in a fixed order; process and thread names
                        // go through appendString, while numbers are appended raw.
                        String crashFile = crashDir.getAbsolutePath() + "/" + CrashFileNames.CRASH_FILE;
                        DumpWriter dumpWriter = new DumpWriter(crashFile);
                        String processName = CrashProcessUtils.getProcessName();
                        String threadName = thread.getName();
                        long sTime = CrashConfig.getInstance().startTime;
                        long sUpTime = CrashConfig.getInstance().startUpTime;
                        int pid = Process.myPid();
                        int tid = Process.myTid();
                        try {
                            dumpWriter.buffer.append("start_time=");
                            dumpWriter.buffer.append(sTime);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("start_up_time=");
                            dumpWriter.buffer.append(sUpTime);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("crash_time=");
                            dumpWriter.buffer.append(time);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("process_name=");
                            dumpWriter.appendString(processName);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("thread_name=");
                            dumpWriter.appendString(threadName);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("pid=");
                            dumpWriter.buffer.append(pid);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("tid=");
                            dumpWriter.buffer.append(tid);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("oom=");
                            dumpWriter.buffer.append(outOfMemory ? 1 : 0);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("launch=");
                            dumpWriter.buffer.append(sync ? 1 : 0);
                            dumpWriter.buffer.append('\n');
                            dumpWriter.buffer.append("throwable=");
                            dumpWriter.appendThrowable(throwable);
                            dumpWriter.buffer.append('\n');
                            // The buffer is flushed before the launch marker is created.
                            dumpWriter.flush();
                            if (sync){
                                // An empty launch marker file is created only for launch crashes;
                                // a failure to create it is ignored.
                                File launchFile = new File(crashDir, "launch");
                                try {
                                    launchFile.createNewFile();
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Throwable e) {
                            // The inner catch handles write failures and the outer one handles
                            // failures while building the writer or reading ids; both log under
                            // the same tag.
                            NpthLogger.logError("NPTH_DUMP_SUMMARY", e);
                        }
                    } catch (Throwable e) {
                        NpthLogger.logError("NPTH_DUMP_SUMMARY", e);
                    }
                    //endregion


                    //region throwable.txt
                    try {
                        // The file takes the throwable's toString, all its frames, each suppressed
                        // throwable at depth 1, then the cause at depth 0. readThrowableText reads
                        // it back for the ICrashCallbacks below.
                        String throwableFile = crashDir.getAbsolutePath() + "/throwable.txt";
                        DumpWriter dumpWriter = new DumpWriter(throwableFile);
                        StackLogWriter stackLogWriter = new StackLogWriter(dumpWriter);
                        stackLogWriter.output.print(throwable);
                        stackLogWriter.print('\n');

                        StackTraceElement[] stackTraces = throwable.getStackTrace();
                        int count = stackTraces.length;
                        ThrowableDumper.writeStackFrames(stackLogWriter,stackTraces,count);

                        Throwable[] suppressedThrowables = throwable.getSuppressed();
                        for (Throwable suppressedThrowable : suppressedThrowables) {
                            ThrowableDumper.writeThrowable(stackLogWriter,ThrowableDumper.SUPPRESSED,1,suppressedThrowable,throwable);
                        }

                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            ThrowableDumper.writeThrowable(stackLogWriter,ThrowableDumper.CAUSED_BY,0,cause,throwable);
                        }
                        dumpWriter.flush();
                    } catch (Throwable e) {
                        NpthLogger.logError("NPTH_DUMP", e);
                    }
                    //endregion

                    crashState.clear();
                    // write info to dir.
                    CrashType type = sync ? CrashType.LAUNCH : CrashType.JAVA;
                    // crashState.clear() has already run just above. The type is LAUNCH when sync
                    // is true and JAVA otherwise, and it is used for writeCrashType and for
                    // choosing callbacks.
                    CrashState state = crashState;
                    // The static flags are copied to locals so writeDump sees their values as of
                    // this point.
                    boolean stack = dumpStack;
                    boolean threads = dumpThreads;
                    try {
                        CrashState.writeCrashType(state, type, time);
                        // When the native library is not loaded, 0L is passed in place of the
                        // native info value.
                        state.writeDump(NativeBridge.isSoLoaded ? NativeBridge.nCrashDumpNativeInfo(time) : 0L, true,
                                stack, threads);
                    } catch (Throwable e) {
                        NpthLogger.logError("NPTH_DUMP", e);
                    }

                    if (UrlFilter.matches(null, "/monitor/collect/c/crash")) {
                        // The crash directory is marked only when UrlFilter matches the crash
                        // collect path.
                        DisasterFlagUtils.mark(crashDir);
                    }

                    // Each session gets its OOM callbacks and then its type-specific crash
                    // callbacks.
                    for (SessionInfo session : SessionManager.sessions) {
                        CrashCallbacks callbacks = session.lock;
                        List<IOOMCallback> oomCallbacks = null;
                        boolean allocationFailure = false;
                        if (outOfMemory) {
                            Throwable current = throwable;
                            while (current != null) {
                                try {
                                    if (current instanceof OutOfMemoryError) {
                                        String msg = current.getMessage();
                                        // Walks the cause chain for an OutOfMemoryError whose
                                        // message contains "allocate" or "thrown". For example, a
                                        // RuntimeException caused by OutOfMemoryError("Failed to
                                        // allocate") matches and selects oomCrashCallbacks.
                                        if (msg != null && (msg.contains("allocate") || msg.contains("thrown"))) {
                                            oomCallbacks = callbacks.oomCrashCallbacks;
                                            allocationFailure = true;
                                            break;
                                        }
                                    }
                                    current = current.getCause();
                                } catch (Throwable ignored) {
                                    break;
                                }
                            }
                        }
                        // Otherwise, debug mode selects oomCallbacks; if neither case applies, no
                        // IOOMCallback runs.
                        if (!allocationFailure && debugMode) {
                            oomCallbacks = callbacks.oomCallbacks;
                        }
                        if (oomCallbacks != null) {
                            for (IOOMCallback callback : oomCallbacks) {
                                try {
                                    // Each callback's exception is swallowed so one failing
                                    // callback does not stop the rest.
                                    callback.onCrash(type, throwable, thread, time);
                                } catch (Throwable ignored) {
                                }
                            }
                        }

                        // The text is read back from throwable.txt for each session, and the
                        // callbacks are chosen by crash type.
                        String throwableAsString = ThrowableDumper.readThrowableText(crashDir);
                        for (ICrashCallback callback : callbacks.forType(type)) {
                            try {
                                callback.onCrash(type, throwableAsString, thread);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure while dumping is logged, and handling still goes on to the upload
                // wait and the hand-off.
                CrashLogger.logError(e);
            }

            // wait crash files uploaded.
            File[] crashDirNames = CrashMonitor.getCrashDir().listFiles();
            // The wait runs for every crash, dumped or not, but only when the crash directory
            // holds more than two entries. It polls every 500 ms until the scan completes, the
            // process stops running, or 10000 ms of uptime pass.
            if (crashDirNames != null && crashDirNames.length > 2) {
                long startUploadTime = SystemClock.uptimeMillis();
                while (!CrashUploadTask.scanCompleted && CrashProcessUtils.isRunning(CrashConfig.getInstance().processName) && SystemClock.uptimeMillis() - startUploadTime < 10000) {
                    try {
                        SystemClock.sleep(500);
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Always the last step, so the behaviour of the previous handler still follows this
            // one.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Looks at no more than 20 links of the cause chain, so a cyclic chain still ends. If getCause
     * throws, cur is unchanged but the count still drops, so the loop stops. An OutOfMemoryError
     * 22 wrappers deep returns false.
     */
    private static boolean isOOM(Throwable throwable) {
        Throwable cur = throwable;
        int deadloopCount = 20;
        while (cur != null && deadloopCount-- > 0) {
            if (cur instanceof OutOfMemoryError) {
                return true;
            }
            try {
                cur = cur.getCause();
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

}
