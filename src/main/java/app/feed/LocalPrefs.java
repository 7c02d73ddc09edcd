package app.feed;

import android.text.TextUtils;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-app push records kept on the device: the ids already shown (as JSON lists), the cancel
 * times of each ban strategy under "record_ban_strategy_<id>", the popup times of each popup limit
 * under "record_popup_limit_strategy_<id>", and the expiry of each synced setting type. Recorded
 * times are on the offset clock, System.currentTimeMillis() + StartTime.timestamp.
 */
public final class LocalPrefs {
    public static final Keva repo = Keva.getRepo("inner_push_record", 0);

    private LocalPrefs() {
    }

    public static Keva get() {
        return repo;
    }

    public static Keva getInstance() {
        return repo;
    }

    public static Keva prefs() {
        return repo;
    }

    public static Keva getPrefs() {
        return repo;
    }

    /** The key of a ban strategy's stored cancel record. */
    public static String getKey(long banStrategyId) {
        return "record_ban_strategy_" + banStrategyId;
    }

    /** The elements of a stored JSON array, in a list the caller may change. */
    public static <T> List<T> fromJson(String json, Class<T[]> type) {
        T[] items = AppGsonConverter.fromJson(json, type);
        return items != null ? new ArrayList<>(Arrays.asList(items)) : new ArrayList<>();
    }

    public static <T> List<T> parseList(String json, Class<T[]> type) {
        return fromJson(json, type);
    }

    /** Stores the value as JSON under the key. */
    public static void put(String key, Object value) {
        repo.storeString(key, PushUtilKt.toJson(value));
    }

    /**
     * Records a shown push id, as text, in the bounded list of shown ids: the external list when
     * the push was shown outside the app, the in-app list otherwise.
     */
    public static void markId(long id, boolean external) {
        String key = external ? "record_for_external_displayed_id_list" : "record_for_displayed_id_list";
        String json = repo.getString(key, "");
        List<Object> ids = TextUtils.isEmpty(json) ? new ArrayList<>() : fromJson(json, Object[].class);
        BoundedQueue<Object> queue = new BoundedQueue<>(ids, PushDisplayRecord.getMaxCount());
        queue.add(String.valueOf(id));
        put(key, queue.items);
    }

    public static CancelBanInfo getCancelBan(long strategyId) {
        String json = repo.getString(getKey(strategyId), "");
        return TextUtils.isEmpty(json) ? null : AppGsonConverter.fromJson(json, CancelBanInfo.class);
    }

    public static PopupLimitStrategy getPopupLimit(long strategyId) {
        String json = repo.getString("record_popup_limit_strategy_" + strategyId, "");
        return TextUtils.isEmpty(json) ? null : AppGsonConverter.fromJson(json, PopupLimitStrategy.class);
    }

    /** Whether a stored ban record bans pushes now, judged by its own limits. */
    public static boolean isActive(CancelBanInfo record) {
        return isBanned(record.records, record.banByCancelTimes, record.banSecondsByCancel);
    }

    /** Whether a stored popup record is at its cap now, judged by its own limits. */
    public static boolean isActive(PopupLimitStrategy record) {
        return isCapped(record.records, record.maxPopupTimes, record.periodInSeconds);
    }

    /** Whether the stored cancels of this ban strategy ban pushes now, under the given limits. */
    public static boolean isOverLimit(CancelBanInfo config) {
        CancelBanInfo stored = getCancelBan(config.id);
        return stored != null && isBanned(stored.records, config.banByCancelTimes, config.banSecondsByCancel);
    }

    /** Whether the stored popups of this strategy reach its cap now, under the given limits. */
    public static boolean isOverLimit(PopupLimitStrategy config) {
        PopupLimitStrategy stored = getPopupLimit(config.id);
        return stored != null && isCapped(stored.records, config.maxPopupTimes, config.periodInSeconds);
    }

    /**
     * Banned once the cancels reach banTimes, for banSeconds after the latest one. A limit of 0
     * or less bans nothing.
     */
    private static boolean isBanned(List<Long> records, int banTimes, long banSeconds) {
        if (records == null || banTimes <= 0 || records.size() < banTimes) {
            return false;
        }
        long latest = Long.MIN_VALUE;
        for (Long time : records) {
            if (time != null && time > latest) {
                latest = time;
            }
        }
        long now = System.currentTimeMillis() + StartTime.timestamp;
        return now - latest < banSeconds * 1000L;
    }

    /** Capped when maxTimes popups fall within the last periodSeconds. */
    private static boolean isCapped(List<Long> records, int maxTimes, long periodSeconds) {
        if (records == null || maxTimes <= 0) {
            return false;
        }
        long since = System.currentTimeMillis() + StartTime.timestamp - periodSeconds * 1000L;
        int count = 0;
        for (Long time : records) {
            if (time != null && time >= since) {
                count++;
            }
        }
        return count >= maxTimes;
    }

    /** The expiry time (ms) of each synced setting type, in a map the caller may change. */
    public static Map getExpireMap() {
        String json = repo.getString("setting_sync_expire_config", "");
        Map map = TextUtils.isEmpty(json) ? null : AppGsonConverter.fromJson(json, LinkedHashMap.class);
        return map != null ? map : new LinkedHashMap();
    }
}
