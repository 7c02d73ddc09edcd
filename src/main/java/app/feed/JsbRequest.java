package app.feed;

/**
 * One JS bridge call as the Lynx reporter sees it: the method name, its result status (1 success,
 * -1 and -2 failures, null unknown), the message, whether it ran on the main thread, and when it
 * started (ms; null when unknown).
 */
public final class JsbRequest {
    public String name;
    public Integer status;
    public String message;
    public boolean isRunInMainThread;
    public Long startTime;
}
