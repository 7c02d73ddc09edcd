/*
 * Mutable record of how an item was reached: source page, entry point, method, request id, extra
 * data and a timestamp. Equality covers all seven values.
 */
package app.feed;

import java.util.Objects;

public final class AwemeTransferData {

    public String awemeId;

    public String extra;

    public String enterFrom;

    public String enterMethod;

    public String fromPage;

    public String requestId;

    public long timestamp;

    /**
     * Parameter order is not field declaration order: fromPage comes before enterFrom and
     * enterMethod, and timestamp is last.
     */
    public AwemeTransferData(String awemeId, String fromPage, String enterFrom, String enterMethod, String requestId, String extra, long timestamp) {
        this.awemeId = awemeId;
        this.fromPage = fromPage;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.requestId = requestId;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    private Object[] getFieldValues() {
        // Includes timestamp, so two records for the same item and route made at different times
        // are not equal.
        return new Object[]{awemeId, fromPage, enterFrom, enterMethod, requestId, extra, timestamp};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AwemeTransferData)) return false;
        return FormatUtils.arrayEquals(((AwemeTransferData) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AwemeTransferData:%s,%s,%s,%s,%s,%s,%s", getFieldValues());
    }
}
