package app.feed;

/**
 * The measurement library's tunable flags. No flag service serves this build, so each flag holds
 * its default.
 */
public final class Flags {
    /** The manager's service registry, published before its components are built. */
    public static volatile ServiceRegistry registry;

    /** How long the service connection may stay idle before it is dropped, in ms. */
    public static final Value<Long> SERVICE_IDLE_TIMEOUT = new Value<>("measurement.service_client.idle_disconnect_millis", 5000L);
    /** With measurement disabled, no instance id goes to the service. */
    public static final Value<Boolean> GATE_INSTANCE_ID = new Value<>("measurement.gate_instance_id", false);
    /** Collection follows the full order of switches (options, deactivation) in isMeasurementEnabled. */
    public static final Value<Boolean> MEASUREMENT_FLAG = new Value<>("measurement.collection.init_params_control_enabled", true);
    /** The app's data collection default may override the built-in one. */
    public static final Value<Boolean> DEFAULT_OVERRIDE_FLAG = new Value<>("measurement.collection.firebase_global_collection_flag_enabled", true);
    /** A screen view event carries the engagement time since the last one (ScreenViewEventTask). */
    public static final Value<Boolean> SCREEN_VIEW_ENGAGEMENT = new Value<>("measurement.engagement_time_on_screen_view", false);

    private Flags() {
    }

    /** One named flag and its value. */
    public static final class Value<T> {
        public final String name;
        public final T defaultValue;

        public Value(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public T get() {
            return defaultValue;
        }
    }
}
