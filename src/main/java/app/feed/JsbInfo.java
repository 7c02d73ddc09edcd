package app.feed;

/**
 * A finished bridge call reported for a Lynx view: the method name, code and message, the time the
 * event carried, and the time reported (the report time unless the event had one).
 */
public final class JsbInfo {
    public String name;
    public int code;
    public String message;
    public long rawTimestamp;
    public long timestamp = System.currentTimeMillis();
}
