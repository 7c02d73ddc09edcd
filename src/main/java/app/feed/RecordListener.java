package app.feed;

public interface RecordListener {
    void onStart();

    void onStop();

    void onCancel();

    void onReset();

    /**
     * When this returns true, RecordLayout ignores taps in idle and ignores touch-down in mode 0.
     */
    boolean isReady();

    void onScaleChanged(float f);

    /** Told when the layout goes back to idle after a press ends; listeners that track it override. */
    default void onRecordIdle() {
    }
}
