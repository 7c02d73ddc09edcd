package app.feed;

/**
 * Base of the event field factories: createFields gathers the keys a field carries.
 */
public class FieldFactoryBase {
    public static AdEventKey<?, ?>[] createFields(AdEventKey<?, ?>... keys) {
        return keys;
    }
}
