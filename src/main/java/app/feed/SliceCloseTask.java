/*
 * Shuts down the owning slice store. It first wakes all threads waiting on either of the store's
 * two conditions, then closes the random-access file (logging a failure), removes the cache file,
 * and finally fires the close callback.
 */
package app.feed;

import java.io.IOException;

public final class SliceCloseTask implements SliceUploadTask {
    public SliceStore owner;

    public SliceCloseTask(SliceStore owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.dataLock.lock();
        owner.dataCondition.signalAll();
        owner.dataLock.unlock();
        owner.lock.lock();
        owner.lockCondition.signalAll();
        owner.lock.unlock();
        try {
            owner.randomAccessFile.close();
        } catch (IOException closeEx) {
            owner.log(true, "raf.close() " + closeEx.getMessage());
        }
        // The cache file is deleted only when publish retry is disabled; with retry enabled it
        // stays on disk after close.
        if (!PublishFailRetryConfig.isPublishRetryEnabled()) {
            if (owner.cacheFile.exists()) {
                owner.cacheFile.delete();
            }
        }
        owner.closeCallback.notifyClosed();
    }
}
