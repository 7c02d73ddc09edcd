package app.feed;

/**
 * A measurement component with its own start-up step, under the names the service-side
 * components use: the same once-only initialization as MeasurementBase.
 */
public abstract class BaseManager extends MeasurementBase {
    public BaseManager(MeasurementManager manager) {
        super(manager);
    }

    /** True for a component that needs no start-up and so never counts as initialized. */
    public abstract boolean shouldSkipInit();

    @Override
    public final boolean isDisabled() {
        return shouldSkipInit();
    }

    public final boolean isComponentInitialized() {
        return isInitialized();
    }

    public final void initializeComponent() {
        initialize();
    }

    public final void ensureInitialized() {
        checkInitialized();
    }

    /** Throws while the owning manager has not finished its own start-up. */
    public final void checkNotInitialized() {
        if (!manager.initialized) {
            throw new IllegalStateException("Manager not initialized");
        }
    }
}
