package app.feed;

/** When one interceptor, by its simple class name, started and ended its part of a request. */
public final class InterceptorTimingRecord {
    public final String name;
    public final long startTime;
    public long endTime;

    public InterceptorTimingRecord(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }
}
