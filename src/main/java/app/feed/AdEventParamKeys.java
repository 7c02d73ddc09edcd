package app.feed;

/** Keys of ad event parameters that the event's own code sets, each written under its name as given. */
public final class AdEventParamKeys {
    public static final AdEventKey<String, String> MATCH_STATUS = AdEventKeyFactory.create(EventKeys.MATCH_STATUS, null);
    public static final AdEventKey<Integer, Integer> TOTAL = AdEventKeyFactory.create("total", null);
    public static final AdEventKey<Integer, Integer> POSITION = AdEventKeyFactory.create("position", null);
    public static final AdEventKey<Integer, Integer> POS_MAX_DELTA = AdEventKeyFactory.create("pos_max_delta", null);
    public static final AdEventKey<String, String> PRIVACY_TYPE = AdEventKeyFactory.create("privacy_type", null);
    /** "1" when the main switch is on, "0" when off. */
    public static final AdEventKey<String, String> PRIMARY_SWITCH = AdEventKeyFactory.create("primary_switch", null);
    public static final AdEventKey<String, String> SECONDARY_SWITCH = AdEventKeyFactory.create("secondary_switch", null);

    // Keys of the profile feed ad events (ProfileAdEvents); each name is the field name in snake_case.
    public static final AdEventKey<String, String> adId = AdEventKeyFactory.create("ad_id", null);
    public static final AdEventKey<String, String> reason = AdEventKeyFactory.create("reason", null);
    public static final AdEventKey<String, String> extra = AdEventKeyFactory.create("extra", null);
    public static final AdEventKey<String, String> awemeId = AdEventKeyFactory.create("aweme_id", null);
    public static final AdEventKey<String, String> adType = AdEventKeyFactory.create("ad_type", null);
    public static final AdEventKey<String, String> dropReason = AdEventKeyFactory.create("drop_reason", null);
    public static final AdEventKey<String, String> pageName = AdEventKeyFactory.create("page_name", null);
    public static final AdEventKey<String, String> itemId = AdEventKeyFactory.create("item_id", null);
    public static final AdEventKey<String, String> source = AdEventKeyFactory.create("source", null);
    public static final AdEventKey<String, String> vvKey = AdEventKeyFactory.create("vv_key", null);
    public static final AdEventKey<Integer, Integer> errorCode = AdEventKeyFactory.create("error_code", null);
    public static final AdEventKey<String, String> blockedKey = AdEventKeyFactory.create("blocked_key", null);
    public static final AdEventKey<String, String> feedKey = AdEventKeyFactory.create("feed_key", null);
    public static final AdEventKey<String, String> watchKey = AdEventKeyFactory.create("watch_key", null);
    public static final AdEventKey<Long, Long> watchTime = AdEventKeyFactory.create("watch_time", null);
    public static final AdEventKey<String, String> responseKey = AdEventKeyFactory.create("response_key", null);
    public static final AdEventKey<String, String> responseStatus = AdEventKeyFactory.create("response_status", null);
    public static final AdEventKey<Integer, Integer> responseCode = AdEventKeyFactory.create("response_code", null);
    public static final AdEventKey<String, String> responseBody = AdEventKeyFactory.create("response_body", null);

    private AdEventParamKeys() {
    }
}
