/*
 * Stores and reads millisecond timestamps for each PushTimestampKey in a lazily created Keva
 * instance, measuring elapsed time on the clock shifted by StartTime.timestamp.
 */
package app.feed;

import com.bytedance.keva.Keva;

/**
 * 推送时间戳存储
 * 记录和获取各种推送相关的时间戳
 */
public final class PushTimestampStore {

    public static final LazyFactoryValue kevaLazy = LazyFactory.create(IndexedLazyValueTable.getArray(45));

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * 设置指定类型的时间戳
     *
     * @param key 时间戳类型
     * @param timestamp 时间戳值
     */
    public static void setTimestamp(PushTimestampKey key, long timestamp) {
        getKeva().storeLong(key.getTimestampKey(), timestamp);
    }

    /**
     * 计算从指定时间戳到现在的经过时长
     *
     * @param key 时间戳类型
     * @return 经过时长（毫秒），如果记录的时间晚于当前时间返回 -1
     */
    public static long getElapsedSince(PushTimestampKey key) {
        long savedTimestamp = getKeva().getLong(key.getTimestampKey(), -1L);
        long currentTime = System.currentTimeMillis() + StartTime.timestamp;
        long elapsed = currentTime - savedTimestamp;
        // A missing record defaults to -1, which makes the elapsed value the clock plus 1 rather
        // than -1; -1 comes back only when the stored time is in the future, for example stored
        // 1000 with now 800.
        return elapsed >= 0L ? elapsed : -1L;
    }
}
