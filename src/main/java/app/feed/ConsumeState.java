package app.feed;

/**
 * States of a slice read (SliceReadTask, SliceConsumeTask). A task starts at 0; a failure is
 * negative, like the owner's own failed state.
 */
public final class ConsumeState {
    /** The file does not yet cover the range; the task is run again once more data is written. */
    public static final int CONSUME_WAIT_DATA = 1;
    /** The range has been read into the buffer. */
    public static final int CONSUME_DONE = 2;
    /** Nothing is left to read. */
    public static final int CONSUME_END = 3;
    public static final int CONSUME_FAIL = -1;

    private ConsumeState() {
    }
}
