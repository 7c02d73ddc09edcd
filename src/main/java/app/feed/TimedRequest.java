/*
 * Base for requests that record a type, a tag and their creation time. Every construction
 * increments the shared counter.
 */
package app.feed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TimedRequest<T>
{
    public final int requestType;
    public final String tag;
    public final long startTime;

    /**
     * Static and shared, so it counts constructions across all subclasses.
     */
    public static AtomicLong counter = new AtomicLong();


    public TimedRequest( int requestType, String tag )
    {
        counter.incrementAndGet();
        // elapsedRealtime is monotonic since boot, so startTime suits measuring durations, not
        // wall-clock dates.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.requestType = requestType;
        this.tag = tag;
        this.startTime = elapsedRealtime;
    }
}
