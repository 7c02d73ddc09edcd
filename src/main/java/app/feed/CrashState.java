package app.feed;

import java.io.File;

/**
 * The crash records of one process run: the directory ("<start time>-<pid>" under the crash
 * directory) that the Java crash handler and the native crash monitor both write into.
 */
public final class CrashState {
    public final File dir;

    public CrashState(File dir) {
        this.dir = dir;
    }
}
