package app.feed;

import java.io.File;
import java.util.List;

/**
 * Clears the old version directories of a channel (rootDir/accessKey/channel/version, see
 * ChannelSelector). A version goes the way CacheCleaner removes one: it is first renamed to
 * "version--pending-delete", so it is no longer listed as a version, and then deleted.
 */
public final class FileMover {
    private FileMover() {
    }

    /** The context and the response of the last settings request handed to moveTo. */
    public static volatile android.content.Context context;
    public static volatile NetworkResponse response;

    /**
     * Takes the response of a settings request (SettingsFetchTask, whatever its status) with the
     * context it ran in, and keeps both. The settings response names no version directory, so no
     * directory is moved here; move does that for a channel.
     */
    public static void moveTo(android.content.Context context, NetworkResponse response) {
        FileMover.context = context;
        FileMover.response = response;
    }

    /**
     * Removes the versions of the channel directory other than the one to keep: the given version,
     * or with 0 the latest one (VersionDirs.getLatestVersion, the one ChannelSelector picks).
     * Without force only versions older than the kept one go; with force every other version goes.
     * A version whose using.lock is held in this process (LockRegistry) is left in place, and the
     * whole pass runs under the channel's select.lock, the lock ChannelSelector selects under.
     * Leftover "--pending-delete" directories are deleted too.
     */
    public static void move(String channelDir, long version, boolean force) {
        File dir = new File(channelDir);
        if (!dir.isDirectory()) {
            return;
        }
        PathLock selectLock = PathLock.lock(channelDir + File.separator + "select.lock");
        try {
            long keep = version;
            if (keep <= 0) {
                Long latest = VersionDirs.getLatestVersion(dir);
                if (latest == null) {
                    return;
                }
                keep = latest;
            }
            List<Long> versions = VersionDirs.listVersions(dir);
            if (versions != null) {
                for (Long local : versions) {
                    if (local == keep || (!force && local > keep) || isInUse(dir, local)) {
                        continue;
                    }
                    File source = new File(dir, String.valueOf(local));
                    File pending = new File(dir, local + "--pending-delete");
                    if (source.renameTo(pending)) {
                        delete(pending);
                    }
                }
            }
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.getName().endsWith("--pending-delete")) {
                        delete(child);
                    }
                }
            }
        } finally {
            selectLock.release();
        }
    }

    private static boolean isInUse(File channelDir, long version) {
        String lockPath = new File(new File(channelDir, String.valueOf(version)), "using.lock").getAbsolutePath();
        synchronized (LockRegistry.locks) {
            return LockRegistry.locks.containsKey(lockPath);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
