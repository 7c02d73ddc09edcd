/*
 * Pins one version directory of a channel under rootDir so its files can be read while that
 * version is in use. acquireChannelDir picks the latest version while holding the channel's
 * select.lock. It then raises a process-wide count in LockRegistry, keyed by that version's
 * using.lock path, and takes the FileLock on first use. getResource wraps the directory once its
 * res folder is confirmed. On finalize, releaseLocks lowers the count, calls L() on the lock at
 * zero and queues OldVersionDeleter for the channel directory.
 */
package app.feed;

import android.util.Pair;

import com.bytedance.geckox.utils.FileLock;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ChannelSelector {
    public volatile ResourceDir resource;
    public String accessKey;

    public String channel;
    public String rootDir;
    /**
     * Set by the first releaseLocks call, so the shared count is lowered at most once per
     * selector.
     */
    public AtomicBoolean released = new AtomicBoolean(false);

    public volatile File usingDir;
    /**
     * Looked up once and then kept, so the selector stays on one version.
     * ResourceManager.getVersions reads it and sees null until a version is resolved.
     */
    public volatile Long version;

    public ChannelSelector(String accessKey, String rootDir, String channel) {
        this.accessKey = accessKey;
        this.rootDir = rootDir;
        this.channel = channel;
    }

    private void releaseLocks() {
        if (released.getAndSet(true)) {
            return;
        }
        // Same select.lock path that acquireChannelDir holds, so choosing and releasing a version
        // for this channel do not interleave.
        PathLock globalLock = PathLock.lock(rootDir + File.separator + channel + File.separator + "select.lock");
        try {
            // Nothing was pinned, so there is no count to lower. The finally still releases the
            // select lock, and the return skips the cleanup task.
            if (usingDir == null) {
                return;
            }
            String versionLockPath = usingDir.getAbsolutePath() + File.separator + "using.lock";
            synchronized (LockRegistry.locks) {
                Pair lockPair = LockRegistry.locks.get(versionLockPath);
                if (lockPair == null) {
                    throw new RuntimeException("");
                }
                // Each selector pinning this version added one. For example, two selectors give 2,
                // this release leaves 1 and the lock stays.
                long curVal = ((AtomicLong) lockPair.second).decrementAndGet();
                if (curVal < 0L) {
                    throw new RuntimeException("");
                }

                // Last user in the process: L() is called on the lock and the entry is dropped, so
                // the next acquire takes a fresh lock.
                if (curVal == 0) {
                    ((FileLock) lockPair.first).L();
                    LockRegistry.locks.remove(versionLockPath);
                }
            }
        } finally {
            globalLock.release();
        }

        // Cleanup is queued on the IO executor only after the select lock is released.
        final String cleanPath = rootDir + File.separator + channel;
        IoExecutor.getInstance().execute(new OldVersionDeleter(0L, cleanPath));
    }

    /**
     * Synchronized and short-circuited on usingDir, so each selector adds at most one count.
     */
    private synchronized File acquireChannelDir(String channel) {
        if (usingDir != null) {
            return usingDir;
        }

        PathLock pathLock = PathLock.lock(rootDir + File.separator + channel + File.separator + "select.lock");
        try {
            if (version == null) {
                version = VersionDirs.getLatestVersion(new File(rootDir, channel));
            }

            if (version == null) {
                return null;
            }

            // Builds <channel>/<version>/using.lock under rootDir, whose parent becomes usingDir.
            // For example, rootDir/main/42/using.lock gives rootDir/main/42.
            String versionDir = File.separator + channel + File.separator + version + File.separator + "using.lock";

            File using = new File(this.rootDir, versionDir);
            usingDir = using.getParentFile();
            String lockPath = using.getAbsolutePath();
            synchronized (LockRegistry.locks) {
                Pair pair = LockRegistry.locks.get(lockPath);
                // First pin of this version in this process: the lock is taken with this process
                // id and the count starts at 0 before the increment below.
                if (pair == null) {
                    pair = new Pair<>(FileLock.L(lockPath, android.os.Process.myPid()), new AtomicLong(0));
                    LockRegistry.locks.put(lockPath, pair);
                }
                ((AtomicLong) pair.second).incrementAndGet();
            }
            return usingDir;
        } finally {
            pathLock.release();
        }
    }

    public final synchronized ResourceDir getResource(String channel)
            throws FileNotFoundException {
        if (resource != null) {
            return resource;
        }

        final File versionDir = acquireChannelDir(channel);

        if (versionDir == null) {
            final String accessKey = this.accessKey;
            System.currentTimeMillis();
            OfflineResourceAccessReporter.report(accessKey, channel, "null", "1", "false");
            throw new FileNotFoundException("");
        }

        final String accessKey = this.accessKey;
        String loadedVersion = versionDir.getName();
        System.currentTimeMillis();
        OfflineResourceAccessReporter.report(accessKey, channel, loadedVersion, "1", "true");

        // Only a version with a res directory counts as loaded. Otherwise the call throws, and the
        // count taken above stays until finalize.
        File resDir = new File(versionDir, "res");
        if (resDir.exists() && resDir.isDirectory()) {
            this.resource = new ResourceDir(versionDir);
            return this.resource;
        } else {
            versionDir.getAbsolutePath();
            throw new RuntimeException("");
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        try {
            releaseLocks();
        } catch (Exception ignored) {
        }
    }
}
