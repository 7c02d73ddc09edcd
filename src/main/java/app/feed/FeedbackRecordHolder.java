/*
 * Holds a FeedbackRecorder created once when this class loads.
 */
package app.feed;

public final class FeedbackRecordHolder {
    public static final FeedbackRecorder instance;

    static {
        instance = new FeedbackRecorder((byte) 0);
    }
}
