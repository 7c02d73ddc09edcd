package app.feed;

/**
 * States of HeaderSizeTask, numbered like ConsumeState's: a task starts at 0, waits while the mp4
 * header size is unknown and is done once SliceStore has it.
 */
public final class HeaderState {
    /** The header size is not known yet; the task is run again later. */
    public static final int GET_HEADER_SIZE_WAIT = 1;
    /** The owner's mp4HeaderSize is known. */
    public static final int GET_HEADER_SIZE_DONE = 2;

    private HeaderState() {
    }
}
