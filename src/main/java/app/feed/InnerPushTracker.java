/*
 * Mutable set of timing and count metrics for one push; all start at zero and the source starts as
 * null. Equality, hashing and text output all work from one 34-slot array in which the fields sit
 * between fixed constant placeholders, so the placeholders never make two trackers differ.
 */
package app.feed;

import java.util.Objects;

public final class InnerPushTracker {
    public PushPlatform source = null;
    public long showTime = 0;
    public long durationMillis = 0;
    public long pullCount = 0;
    public long createTime = 0;
    public long receiveTime = 0;
    public long pushCount = 0;
    public long dismissTime = 0;
    public long clickTime = 0;
    public long closeTime = 0;
    public long exposeCount = 0;
    public long exposeTime = 0;
    public long ackTime = 0;
    public long retryCount = 0;
    public long reportTime = 0;
    public long startTime = 0;
    public long readyTime = 0;
    public long loadTime = 0;
    public long renderTime = 0;
    public long errorCode = 0;
    public long cacheHit = 0;
    public long sentBytes = 0;
    public long receivedBytes = 0;
    public long costMillis = 0;

    /**
     * The byte argument is ignored.
     */
    public InnerPushTracker(byte marker) {
    }

    /**
     * The slot order is fixed. A new field must be added here so that equals, hashCode and
     * toString all see it.
     */
    private Object[] toValues() {
        return new Object[]{this.source, false, 0L, 0L, 0, 0L, 0L, Long.valueOf(this.showTime), Long.valueOf(this.durationMillis), 0L, 0L, Long.valueOf(this.pullCount), Long.valueOf(this.createTime), Long.valueOf(this.receiveTime), 0L, Long.valueOf(this.pushCount), Long.valueOf(this.dismissTime), Long.valueOf(this.clickTime), Long.valueOf(this.closeTime), Long.valueOf(this.exposeCount), Long.valueOf(this.exposeTime), Long.valueOf(this.ackTime), Long.valueOf(this.retryCount), Long.valueOf(this.reportTime), Long.valueOf(this.startTime), Long.valueOf(this.readyTime), Long.valueOf(this.loadTime), Long.valueOf(this.renderTime), Long.valueOf(this.errorCode), Long.valueOf(this.cacheHit), Long.valueOf(this.sentBytes), Long.valueOf(this.receivedBytes), Long.valueOf(this.costMillis), 0};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InnerPushTracker)) {
            return false;
        }
        return FormatUtils.arrayEquals(((InnerPushTracker) obj).toValues(), toValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers its elements, the
        // same as Arrays.hashCode.
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("InnerPushTracker:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", toValues());
    }
}
