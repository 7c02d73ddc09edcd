package app.feed;

/**
 * The measurement component that keeps the screen currently shown; the screen tasks
 * (ScreenViewEventTask, ClearScreenTask) replace or clear it.
 */
public final class MetadataStore extends BaseManager {
    /** The screen last recorded; null when none is shown. */
    public ScreenInfo currentScreen;

    public MetadataStore(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }
}
