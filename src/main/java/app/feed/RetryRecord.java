/*
 * Immutable retry record in the shape of the auto_retry_follow columns, with launched and
 * fromLocal stored as ints and params as a single string.
 */
package app.feed;

public final class RetryRecord {
    public final int fromLocal;
    public final int launched;
    public final String params;
    public final long timestamp;
    public final int times;
    public final String uid;

    public RetryRecord(String uid, int times, int launched, long timestamp, int fromLocal, String params) {
        this.uid = uid;
        this.times = times;
        this.launched = launched;
        this.timestamp = timestamp;
        this.fromLocal = fromLocal;
        this.params = params;
    }

    /**
     * Shows only uid, times and launched; timestamp, fromLocal and params are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{uid=");
        sb.append(this.uid);
        sb.append(" times=");
        sb.append(this.times);
        sb.append(" launched=");
        sb.append(this.launched);
        sb.append('}');
        return sb.toString();
    }
}
