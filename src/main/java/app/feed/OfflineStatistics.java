/*
 * Mutable result of an offline operation: error code, timestamp and reason. Value equality covers
 * all three fields.
 */
package app.feed;

import java.util.Objects;

public final class OfflineStatistics {

    public int errorCode;

    public long timestamp;

    public String reason;

    /**
     * Defaults to errorCode 0, timestamp -1 and a null reason. A default instance therefore
     * reports isSuccess as true.
     */
    public OfflineStatistics() {
        this(0, -1, (String) null);
    }

    public OfflineStatistics(int errorCode, long timestamp, String reason) {
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.reason = reason;
    }

    private Object[] getFieldValues() {
        return new Object[]{errorCode, timestamp, reason};
    }

    /**
     * Success means exactly errorCode 0; every other code, negative included, is a failure.
     */
    public final boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfflineStatistics)) return false;
        return FormatUtils.arrayEquals(((OfflineStatistics) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("OfflineStatistics:%s,%s,%s", getFieldValues());
    }
}
