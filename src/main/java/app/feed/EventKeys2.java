package app.feed;

/** Keys of ad event parameters that the event's own code sets, each written under its name as given. */
public final class EventKeys2 {
    public static final AdEventKey<String, String> MATCH_STATUS = AdEventKeyFactory.create(EventKeys.MATCH_STATUS, null);
    public static final AdEventKey<Integer, Integer> TOTAL = AdEventKeyFactory.create("total", null);
    public static final AdEventKey<Integer, Integer> POSITION = AdEventKeyFactory.create("position", null);
    public static final AdEventKey<Integer, Integer> POS_MAX_DELTA = AdEventKeyFactory.create("pos_max_delta", null);
    public static final AdEventKey<String, String> PRIVACY_TYPE = AdEventKeyFactory.create("privacy_type", null);
    /** "1" when the main switch is on, "0" when off. */
    public static final AdEventKey<String, String> PRIMARY_SWITCH = AdEventKeyFactory.create("primary_switch", null);
    public static final AdEventKey<String, String> SECONDARY_SWITCH = AdEventKeyFactory.create("secondary_switch", null);

    private EventKeys2() {
    }
}
