package app.feed;

/**
 * Keys and record types of logged events: the fields a V1 record carries in its map, and the keys
 * ad events report results and counts under.
 */
public final class EventKeys {
    /** A record with category, label, value, extra value and extra JSON. */
    public static final int TYPE_V1 = 1;
    /** A record whose map holds the event's own parameters. */
    public static final int TYPE_V3 = 3;

    public static final String KEY_CATEGORY = "category";
    public static final String KEY_LABEL = "label";
    public static final String KEY_VALUE = "value";
    public static final String KEY_EXT_VALUE = "ext_value";
    public static final String KEY_EXT_JSON = "ext_json";

    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_msg";
    public static final String MATCH_STATUS = "match_status";
    public static final String VIEWED_COUNT = "viewed_count";
    public static final String UP_COUNT = "up_count";
    public static final String DOWN_COUNT = "down_count";
}
