package com.bytedance.crash.crash;

import app.feed.CrashBody;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

/**
 * Summary of one native crash, as the native crash handler writes it to FILE_NAME and
 * NativeBridge.nLoadNativeCrashSummary reads it back.
 */
public final class NativeCrashSummary extends CrashSummary {
    public static final String FILE_NAME = CrashType.NATIVE + ".summary";

    /** The signal line of the crash, e.g. "signal 11 (SIGSEGV), code 1 (SEGV_MAPERR)". */
    public final String mSigLine;

    /** The native backtrace, one frame a line. */
    public final String mBacktrace;

    public NativeCrashSummary(long startTime, long appStartUpTime, long crashTime, String processName,
                              String threadName, int pid, int tid, String sigLine, String backtrace) {
        super(CrashType.NATIVE, startTime, appStartUpTime, crashTime, processName, threadName, pid, tid, false);
        mSigLine = sigLine;
        mBacktrace = backtrace;
    }

    @Override
    public CrashBody assemblySpecialCrashBody(CrashBody crashBody) {
        return crashBody;
    }

    /** The signal line followed by the backtrace. */
    @Override
    public String loadStackTrace() {
        return mBacktrace == null ? mSigLine : mSigLine + "\n" + mBacktrace;
    }

    /** A native summary adds no filters of its own. */
    @Override
    public void appendSpecialFilter(JSONObject data) {
    }
}
