package app.feed;

/**
 * A measurement component with its own start-up step: initializeComponent runs once, and
 * ensureInitialized throws until it has.
 */
public abstract class BaseManager extends ContextProvider {
    private boolean componentInitialized;

    public BaseManager(MeasurementManager manager) {
        super(manager);
    }

    /** True for a component that needs no start-up and so never counts as initialized. */
    public abstract boolean shouldSkipInit();

    public final boolean isComponentInitialized() {
        return componentInitialized;
    }

    public final void initializeComponent() {
        if (componentInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!shouldSkipInit()) {
            componentInitialized = true;
        }
    }

    public final void ensureInitialized() {
        if (!componentInitialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Throws while the owning manager has not finished its own start-up. */
    public final void checkNotInitialized() {
        if (!manager.initialized) {
            throw new IllegalStateException("Manager not initialized");
        }
    }
}
