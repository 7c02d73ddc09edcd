package app.feed;

/**
 * Base of a measurement component owned by the MeasurementManager. A component is initialized
 * once; isDisabled answers true for one that did its own set-up and so does not count as
 * initialized here. Use before initialize throws IllegalStateException.
 */
public abstract class MeasurementBase extends ContextProvider {
    public boolean initialized;

    public MeasurementBase(MeasurementManager manager) {
        super(manager);
    }

    public abstract boolean isDisabled();

    public final boolean isInitialized() {
        return initialized;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!isDisabled()) {
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
