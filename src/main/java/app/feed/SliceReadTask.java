/*
 * Reads bytes from start up to end of the cache file into the buffer. While writing is unfinished
 * the file must already reach limit (start plus the requested length), otherwise the task waits,
 * or fails if the store's state is negative. After writing finishes, it reads whatever exists from
 * start, or reports end when start is at or past the file end.
 */
package app.feed;

import java.io.IOException;

public final class SliceReadTask implements SliceUploadTask {
    public final byte[] buffer;
    public final long end;
    public final long limit;
    public final long start;
    public volatile int readLength;
    public volatile int state;
    public SliceStore owner;
    public Exception error;

    public SliceReadTask(SliceStore owner, long pos, byte[] buffer, int len, int reqLen, byte marker) {
        this.owner = owner;
        this.start = pos;
        this.buffer = buffer;
        this.end = pos + ((long) len);
        this.limit = pos + ((long) reqLen);
    }

    @Override
    public final void execute() {
        int fileLen = (int) owner.cacheFile.length();
        if (!owner.finished) {
            if (limit > fileLen) {
                if (owner.getState() < 0) {
                    setState(ConsumeState.CONSUME_FAIL);
                    return;
                }
                state = ConsumeState.CONSUME_WAIT_DATA;
                return;
            }
            readRange(fileLen);
        } else if (start < fileLen) {
            readRange(fileLen);
        } else {
            setState(ConsumeState.CONSUME_END);
        }
    }

    private void readRange(int fileLen) {
        long span = Math.min(end, fileLen) - start;
        // lengths above 16 are rounded down to a multiple of 16
        this.readLength = (int) (span <= 16 ? span : span - (span % 16));
        try {
            owner.randomAccessFile.seek(start);
            owner.randomAccessFile.read(buffer, 0, readLength);
            setState(ConsumeState.CONSUME_DONE);
        } catch (IOException e) {
            error = e;
            setState(ConsumeState.CONSUME_FAIL);
        }
    }

    private void setState(int stateIn) {
        owner.dataLock.lock();
        state = stateIn;
        owner.dataCondition.signalAll();
        owner.dataLock.unlock();
    }
}
