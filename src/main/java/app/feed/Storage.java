package app.feed;

/**
 * A measurement component the manager builds at its start-up and hands out through getStorage.
 * Nothing in this project reads it beyond that, so it carries only the component start-up.
 */
public final class Storage extends BaseManager {
    public Storage(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }
}
