/*
 * Keeps the login guide state in one Keva repository: how many times the guide was shown, when it
 * was last shown and which platform last failed, with an in-memory copy of that platform. Each of
 * the two record methods sets the entry parameters, stores the failed platform, logs the start
 * event, posts a display task to the main thread and then records the show time and count. Timing
 * combines the clock with StartTime.timestamp and the per-level day counts from DualLoginSettings.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class OneTapLoginManager {
    public static final Keva store;

    public static final Handler mainHandler;

    public static boolean isShowing;

    /** Set once the home activity has set up one-tap login in this process. */
    public static boolean started;

    /**
     * An empty string means not loaded. Because BOTH is stored as empty, a BOTH value sends every
     * lookup back to the store.
     */
    public static String lastFailedPlatformCache = "";

    static {
        // Opened once at class init; every read and write in this class, and ClearCacheTask, goes
        // through this repository.
        store = KevaImpl.getRepo("dual_user_one_tap_login", 0);
        // 创建绑定到主线程 Looper 的 Handler
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Converts the day count at this level to milliseconds; level must be inside levels or the
     * array access throws. With the default levels {0,1,2,2,2}, level 2 gives 2 days, which is
     * 172,800,000 ms.
     */
    public static long getDurationMillis(int level) {
        TimeUnit days = TimeUnit.DAYS;
        int dayCount = DualLoginSettings.levels[level];
        return days.toMillis(dayCount);
    }

    /**
     * Enter params are set before logStart, because logStart reads them from EnterFromConstants.
     */
    public static void recordGoogleFailure() throws JSONException {
        // 设置登录入口参数
        setEnterParams();

        // 将最后失败的平台记为 Google
        storeLastFailedPlatform(LoginPlatform.GOOGLE);
        String loginMethod = "google";

        // 记录弹窗开始日志
        OneTapEventLogger.logStart(loginMethod);

        // 在主线程执行 Google One Tap 任务
        mainHandler.post(GoogleOneTapBindTask.INSTANCE);

        // 保存展示时间和展示次数
        saveLastShowTime();
        // When this runs on the main thread, the posted task runs only after these two writes
        // finish, because post just queues it.
        incrementShowCount();
    }

    public static void recordTiktokFailure() throws JSONException {
        // 设置登录入口参数
        setEnterParams();
        String loginMethod = "tiktok";

        // 将最后失败的平台记为 TikTok
        storeLastFailedPlatform(LoginPlatform.TIKTOK);

        // 记录弹窗开始日志
        OneTapEventLogger.logStart(loginMethod);

        // 在主线程显示面板
        mainHandler.post(ShowGuideTask.INSTANCE);

        // 保存展示时间和展示次数
        saveLastShowTime();
        // Same order as recordGoogleFailure, but the posted ShowGuideTask picks a panel from
        // DualLoginSettings.mode.
        incrementShowCount();
    }

    public static LoginPlatform getLastFailedPlatform() {
        // 如果内存缓存为空，则从持久化存储中读取最后失败的平台标记
        int length = lastFailedPlatformCache.length();
        // Only an empty cache triggers a store read; a missing key also reads back as empty.
        if (length == 0) {
            String stored = store.getString("last_failed_platform", "");
            lastFailedPlatformCache = stored;
        }

        // 根据失败平台字符串判断返回的平台枚举
        String platform = lastFailedPlatformCache;

        LoginPlatform result;

        // 使用 switch 处理字符串到枚举的映射
        switch (platform.hashCode()) {
            // The equals check follows the hash match, so only the exact literal maps to GOOGLE;
            // any other string with the same hash gives BOTH.
            case -1240244679: // "google"
                if (platform.equals("google")) {
                    result = LoginPlatform.GOOGLE;
                } else {
                    result = LoginPlatform.BOTH;
                }
                break;
            case -873713414:  // "tiktok"
                if (platform.equals("tiktok")) {
                    result = LoginPlatform.TIKTOK;
                } else {
                    result = LoginPlatform.BOTH;
                }
                break;
            // Any other value, including the empty string, gives BOTH.
            default:
                result = LoginPlatform.BOTH;
                break;
        }

        return result;
    }

    public static int getShowCount() {
        // Returns 0 when nothing is stored, including after ClearCacheTask empties the store.
        return store.getInt("show_count", 0);
    }

    /**
     * The offset is added here and in saveLastShowTime, so it cancels out while it stays
     * unchanged. Example with offset 0: a show saved at 1,000 and a call at 61,000 give 60,000. If
     * no show was ever saved, lastShow is 0 and the result is the whole adjusted clock value.
     */
    public static long getTimeSinceLastShow() {
        // 当前时间加上时间偏移
        long adjustedNow = System.currentTimeMillis() + StartTime.timestamp;

        // 上次展示时间
        long lastShow = store.getLong("last_show_time", 0L);

        // 两者做差得到差值
        return adjustedNow - lastShow;
    }

    /**
     * Returns true only when all four info fields are non-null and non-empty; the first missing or
     * empty field makes it false.
     */
    public static boolean hasRequiredUserInfo() {
        // 获取一键登录相关的用户信息
        OneTapInfoProvider provider = OneTapInfoProvider.INSTANCE;
        OneTapInfo info = provider.getOneTapInfo();

        // 判断必要字段是否都有有效值（非 null 且非空字符串）
        CharSequence a = info.info1;
        if (a != null && a.length() != 0) {
            CharSequence b = info.info2;
            if (b != null && b.length() != 0) {
                CharSequence c = info.info3;
                if (c != null && c.length() != 0) {
                    CharSequence d = info.info4;
                    if (d != null && d.length() != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 设置登录入口参数
    public static void setEnterParams() {
        String enterFrom = "homepage_hot";
        EnterFromConstants.enterFrom = enterFrom;
        String enterMethod = "one_tap_login_guide";
        EnterFromConstants.enterMethod = enterMethod;
    }

    /**
     * Stores the adjusted clock so that getTimeSinceLastShow compares values built the same way.
     */
    public static void saveLastShowTime() {
        store.storeLong("last_show_time",
                System.currentTimeMillis() + StartTime.timestamp);
    }

    /**
     * Writes to the store and updates lastFailedPlatformCache.
     */
    public static void storeLastFailedPlatform(LoginPlatform platform) {
        String value;
        // BOTH, like any value not listed, stores the empty string, which getLastFailedPlatform
        // reads back as BOTH.
        switch (platform) {
            case TIKTOK:
                value = "tiktok";
                break;
            case GOOGLE:
                value = "google";
                break;
            case BOTH:
            default:
                value = "";
                break;
        }
        // 将字符串存入持久化存储，键名为 "last_failed_platform"
        store.storeString("last_failed_platform", value);
        // The cache is updated right after the write, so later lookups skip the store unless the
        // value is empty.
        lastFailedPlatformCache = value;
    }

    public static void incrementShowCount() {
        int current = getShowCount();
        int next = current + 1;
        // A read followed by a write of show_count; starting from 0, the first call stores 1.
        store.storeInt("show_count", next);
    }
}
