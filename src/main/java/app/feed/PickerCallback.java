package app.feed;

/** Told when the headless result fragment has attached, so a pick can be started from it. */
public interface PickerCallback {
    void attach(ActivityResultFragment fragment);
}
