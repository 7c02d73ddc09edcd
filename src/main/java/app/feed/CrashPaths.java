package app.feed;

import java.io.File;

/**
 * Where the crash reporter keeps each kind of record, all under its root directory (see
 * CrashConfig.init, which must run before this class is first used).
 */
public final class CrashPaths {
    public static final CrashPaths instance = new CrashPaths(CrashConfig.getInstance().rootDir);

    public final File nativeDir;
    public final File javaDir;
    public final File nativeHeapDir;
    public final File xasanDir;
    public final File mmapDir;

    public CrashPaths(File rootDir) {
        nativeDir = new File(rootDir, "native");
        javaDir = new File(rootDir, "java");
        nativeHeapDir = new File(rootDir, "native_heap");
        xasanDir = new File(rootDir, "xasan");
        mmapDir = new File(rootDir, "mmap");
    }
}
