/*
 * Three millisecond timestamps for one call; -1 means that event has not happened.
 */
package app.feed;

/**
 * Request timing tracker.
 */
public final class RequestTiming {

    public long connectStartTime = -1;
    public long acquireTime = -1;
    public long requestEndTime = -1;

    public RequestTiming(byte b) {}
}
