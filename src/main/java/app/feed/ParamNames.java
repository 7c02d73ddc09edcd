package app.feed;

/**
 * The measurement service's short parameter codes and the readable names they stand for,
 * parallel arrays, for debug output.
 */
public final class ParamNames {
    public static final String[] CODES = {
        "_c", "_et", "_xt", "_aeid", "_ai", "_err", "_ev", "_el", "_o", "_sn", "_sc", "_si", "_pn", "_pc",
        "_pi", "_ndt", "_nmid", "_nmn", "_nmt", "_nmtid", "_nmc", "_pv", "_po", "_nt", "_uwa", "_pfo",
        "_sys", "_sysu", "_pin", "_eid", "_epc", "_gn", "_ll", "_i", "_en"
    };
    public static final String[] NAMES = {
        "firebase_conversion", "engagement_time_msec", "exposure_time", "ad_event_id", "ad_unit_id",
        "firebase_error", "firebase_error_value", "firebase_error_length", "firebase_event_origin",
        "firebase_screen", "firebase_screen_class", "firebase_screen_id", "firebase_previous_screen",
        "firebase_previous_class", "firebase_previous_id", "message_device_time", "message_id",
        "message_name", "message_time", "message_tracking_id", "message_type", "previous_app_version",
        "previous_os_version", "topic", "update_with_analytics", "previous_first_open_count", "system_app",
        "system_app_update", "previous_install_count", "event_id", "extra_params_ct", "group_name",
        "list_length", "index", "event_name"
    };

    private ParamNames() {
    }
}
