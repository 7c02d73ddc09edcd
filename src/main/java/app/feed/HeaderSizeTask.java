/*
 * Checks whether the owning store has a positive mp4 header size; if so it marks itself done and
 * wakes data-condition waiters, otherwise it records a wait state without signalling.
 */
package app.feed;

public final class HeaderSizeTask implements SliceUploadTask {
    public SliceStore owner;
    public volatile int state;

    public HeaderSizeTask(SliceStore owner, byte marker) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (owner.mp4HeaderSize > 0) {
            owner.dataLock.lock();
            this.state = HeaderState.GET_HEADER_SIZE_DONE;
            owner.dataCondition.signalAll();
            owner.dataLock.unlock();
            return;
        }
        state = HeaderState.GET_HEADER_SIZE_WAIT;
    }

}
