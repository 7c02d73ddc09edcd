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

    public final ActivityTracker2 getActivityTracker() {
        return manager.getActivityTracker();
    }

    public final AppInstanceStore getAppInstanceStore() {
        return manager.getAppInstanceStore();
    }

    /** The service side that each new current screen is forwarded to (sendScreenView). */
    public final MeasurementServiceManager getController() {
        return manager.getMeasurementServiceManager();
    }
}
