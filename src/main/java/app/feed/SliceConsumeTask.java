package app.feed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Reads one numbered slice of the cache file into the caller's buffer. It reuses the slice's
 * record when that index is already in owner.slices; otherwise it derives an offset. The first
 * slice starts after the mp4 header, and each later slice starts where the last recorded one ends.
 * A slice reaching past the file's current length makes the task wait while writing continues and
 * truncates it once writing is finished. Results go to the state field, and every fail, done or
 * end outcome signals the store's data condition.
 */
public final class SliceConsumeTask implements SliceUploadTask {
    public final int sliceIndex;
    public final byte[] buffer;
    public volatile int sliceSize;
    public volatile int readLength;
    public volatile int state;
    public Exception error;
    public SliceStore owner;

    public SliceConsumeTask(SliceStore owner, int sliceIndex, byte[] buffer, int sliceSize, byte marker) {
        this.owner = owner;
        this.sliceIndex = sliceIndex;
        this.buffer = buffer;
        this.sliceSize = sliceSize;
    }

    @Override
    public final void execute() {
        SliceRecord sliceModel = null;
        boolean isNew = false;
        // Linear scan by slice index, so a repeated request reuses the stored offset and length
        // and re-reads the same bytes.
        Iterator it = owner.slices.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SliceRecord cell = (SliceRecord) it.next();
            if (this.sliceIndex == cell.sliceIndex) {
                sliceModel = cell;
                break;
            }
        }
        if (sliceModel == null) {
            int offset;
            if (owner.slices.isEmpty()) {
                owner.log(true, "[SliceConsume] createSliceIfNeed mMp4HeaderSize:%d", Integer.valueOf(owner.mp4HeaderSize));
                if (owner.mp4HeaderSize <= 0) {
                    owner.log(false, "[SliceConsume] sliceModel=null consume wait");
                    // CONSUME_WAIT_DATA is set without a signal; if the store's state is already
                    // negative the task fails instead and wakes waiters.
                    this.state = ConsumeState.CONSUME_WAIT_DATA;
                    if (owner.getState() < 0) {
                        setStateAndSignal(ConsumeState.CONSUME_FAIL);
                        return;
                    }
                    return;
                }
                // the first slice starts right after the reserved mp4 header
                offset = owner.mp4HeaderSize;
            } else {
                SliceRecord last = owner.slices.getLast();
                // Slices are contiguous, for example a last slice at offset 1000 with length 512
                // puts the new one at 1512.
                offset = last.offset + last.length;
                if (owner.finished) {
                    // once writing is done, slice 0 re-reads the header and a slice past the end is empty
                    if (this.sliceIndex == 0) {
                        this.sliceSize = owner.mp4HeaderSize;
                        offset = 0;
                    } else if (offset >= owner.cacheFile.length()) {
                        // This zero-length slice at offset 0 is what later yields CONSUME_END.
                        this.sliceSize = 0;
                        offset = 0;
                    }
                }
            }
            sliceModel = new SliceRecord(this.sliceIndex, offset, this.sliceSize);
            isNew = true;
        }
        try {
            // Example: offset 1512, length 512, file length 1800; unfinished writing means wait,
            // finished writing shrinks the length to 288.
            if (sliceModel.offset + sliceModel.length > owner.cacheFile.length()) {
                if (!owner.finished) {
                    this.state = ConsumeState.CONSUME_WAIT_DATA;
                    return;
                }
                sliceModel.length = (int) owner.cacheFile.length() - sliceModel.offset;
            }
            this.readLength = sliceModel.length;
            owner.randomAccessFile.seek((long) sliceModel.offset);
            // Truncation gives a negative length when the offset lies past the file end; that case
            // fails and wakes waiters before any read.
            if (sliceModel.length < 0) {
                owner.cacheFile.length();
                CreativeToolLog.error(new Exception(""));
                setStateAndSignal(ConsumeState.CONSUME_FAIL);
                return;
            }
            owner.randomAccessFile.read(this.buffer, 0, sliceModel.length);
            // The record is appended only after a successful read, so a waiting or failed attempt
            // leaves the list unchanged and the next attempt recomputes the offset.
            if (isNew) {
                owner.slices.add(sliceModel);
            }
            if (sliceModel.offset == 0 && sliceModel.length == 0) {
                setStateAndSignal(ConsumeState.CONSUME_END);
            } else {
                setStateAndSignal(ConsumeState.CONSUME_DONE);
            }
            owner.log(false, "consume execute %d-%d", Integer.valueOf(sliceModel.offset), Integer.valueOf(sliceModel.offset + sliceModel.length));
        } catch (IOException e) {
            this.error = e;
            setStateAndSignal(ConsumeState.CONSUME_FAIL);
        }
    }

    /**
     * The state is written while holding dataLock, so a thread woken from dataCondition sees the
     * new value.
     */
    private void setStateAndSignal(int stateIn) {
        owner.dataLock.lock();
        this.state = stateIn;
        owner.dataCondition.signalAll();
        owner.dataLock.unlock();
    }
}
