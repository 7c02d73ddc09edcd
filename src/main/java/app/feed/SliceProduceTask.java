/*
 * Writes the caller's bytes at the given offset of the cache file, then wakes threads waiting on
 * the store's lock condition whether the write succeeded or not. An IOException is kept in error
 * rather than thrown.
 */
package app.feed;

import java.io.IOException;

public final class SliceProduceTask implements SliceUploadTask {
    public final byte[] data;
    public final int length;
    public final int offset;
    public SliceStore owner;
    public volatile Exception error;

    public SliceProduceTask(SliceStore owner, byte[] data, int offset, int length) {
        this.owner = owner;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void execute() {
        try {
            long fileLength = owner.randomAccessFile.length();
            if (fileLength == 0) {
                // reserve space for the mp4 header before the first write
                owner.mp4HeaderSize = this.offset == 0 ? this.length : this.offset;
                owner.log(true, "Produce on empty file, mMp4HeaderSize:%d", Integer.valueOf(owner.mp4HeaderSize));
                owner.randomAccessFile.write(new byte[this.offset], 0, this.offset);
            }
            owner.randomAccessFile.seek((long) this.offset);
            owner.randomAccessFile.write(this.data, 0, this.length);
            owner.log(false, "write offset:%d size:%d", Integer.valueOf(this.offset), Integer.valueOf(this.length));
        } catch (IOException e) {
            this.error = e;
        }
        owner.lock.lock();
        owner.lockCondition.signalAll();
        owner.lock.unlock();
    }
}
