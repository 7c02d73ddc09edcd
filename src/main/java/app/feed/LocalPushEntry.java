package app.feed;

/**
 * 本地推送条目
 * 封装推送 ID 和时间戳信息，实现了 Comparable 接口用于排序
 */
public final class LocalPushEntry implements Comparable {

    public int id;      // 推送 ID
    public final long time;  // 推送时间戳（毫秒）

    /**
     * 构造函数
     * @param id 推送 ID
     * @param time 推送时间戳
     * @param flag 未使用
     */
    public LocalPushEntry(int id, long time, byte flag) {
        // flag is ignored.
        this.id = id;
        this.time = time;
    }

    @Override
    public final int compareTo(Object other) {
        LocalPushEntry entry = (LocalPushEntry) other;
        // Orders by time only, so entries with equal times compare as 0 even when their ids differ
        // and equals is false.
        return Long.compare(time, entry.time);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocalPushEntry)) {
            return false;
        } else {
            LocalPushEntry entry = (LocalPushEntry) obj;
            // Identity is id plus time, the same pair that makes up the "id@time" key.
            return id == entry.id && time == entry.time;
        }
    }

    @Override
    public final int hashCode() {
        int result = id * 31;
        // >>> binds tighter than ^, so the high 32 bits of time are folded into the low ones.
        return result + (int) (time ^ time >>> 32);
    }

    @Override
    public final String toString() {
        // This string is both the Keva key for the push payload and the format PushKeyParser
        // reads.
        return id + "@" + time;
    }
}
