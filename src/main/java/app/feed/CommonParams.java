package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra common parameters set at run time for every request, beside the device and app ones, e.g.
 * the account_region of the signed-in user.
 */
public final class CommonParams {
    public static final Map<String, String> extraParams = new ConcurrentHashMap<>();
    public static final CommonParams INSTANCE = new CommonParams();

    private CommonParams() {
    }

    /**
     * Puts the device and app parameters every request carries (device_id, aid, device_type,
     * device_platform, update_version_code, accurateRegion, ac); with withExtra, extraParams too.
     * Unknown values are left out.
     */
    public static void putCommonParams(Map<String, String> map, boolean withExtra) {
        putIfKnown(map, "device_id", com.ss.android.common.applog.AppLog.getServerDeviceId());
        putIfKnown(map, "aid", String.valueOf(AppEnvironmentHolder.aid));
        putIfKnown(map, "device_type", android.os.Build.MODEL);
        map.put("device_platform", "android");
        BusinessVersionInfo version = AppEnvironmentHolder.businessVersionInfo;
        if (version != null) {
            map.put("update_version_code", String.valueOf(version.versionCode));
        }
        putIfKnown(map, "accurateRegion", RegionHelper.getRegionCode());
        if (AppEnvironmentHolder.application != null) {
            putIfKnown(map, "ac", NetworkTypeResolver.getAccessName(NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application)));
        }
        if (withExtra) {
            map.putAll(extraParams);
        }
    }

    /** The url with the common parameters (see putCommonParams) appended as query parameters. */
    public static String appendParams(String url, boolean withExtra) {
        Map<String, String> map = new java.util.LinkedHashMap<>();
        putCommonParams(map, withExtra);
        return UrlParamUtils.appendQueryParams(url, map);
    }

    private static void putIfKnown(Map<String, String> map, String key, String value) {
        if (value != null && value.length() != 0) {
            map.put(key, value);
        }
    }

    /** A later value for the same key replaces the earlier one. */
    public static void put(String key, String value) {
        extraParams.put(key, value);
    }

    /** The given parameters without those whose value is blank. */
    public final Map<String, String> filter(Map<String, String> map) {
        Map<String, String> kept = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!isBlank(entry.getValue())) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        return kept;
    }

    /** Puts into map the common parameters (with extraParams) whose key is in keys. */
    public final void fill(Map<String, String> map, java.util.List<String> keys) {
        Map<String, String> common = new java.util.LinkedHashMap<>();
        putCommonParams(common, true);
        for (String key : keys) {
            String value = common.get(key);
            if (value != null) {
                map.put(key, value);
            }
        }
    }

    /** Null, empty or only whitespace: no id to store. */
    public static boolean isBlank(String value) {
        return ParamFilter.isBlank(value);
    }
}
