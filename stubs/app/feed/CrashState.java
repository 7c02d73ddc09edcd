package app.feed;

import com.bytedance.crash.CrashType;

import java.io.File;

/**
 * The crash records of one process run: the directory ("<start time>-<pid>" under the crash
 * directory) that the Java crash handler and the native crash monitor both write into.
 *
 * clear, writeCrashType and writeDump are a plain stand-in for the native crash dump writer:
 * its dump layout appears nowhere in the project, so they write nothing and the Java crash
 * handler's own crash summary is the only record of a crash.
 */
public final class CrashState {
    public final File dir;

    public CrashState(File dir) {
        this.dir = dir;
    }

    /** Stand-in: the dump writer's pending state is not kept here, so there is nothing to clear. */
    public void clear() {
    }

    /** Stand-in: the crash type and time are not written to a native dump. */
    public static void writeCrashType(CrashState state, CrashType type, long time) {
    }

    /** Stand-in: no native dump (native info, stack, threads) is written. */
    public void writeDump(long nativeInfo, boolean fromJava, boolean dumpStack, boolean dumpThreads) {
    }
}
