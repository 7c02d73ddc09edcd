package app.feed;

/** A failed bridge call reported for a Lynx view: the method name, error code and message. */
public final class JsbError {
    public String name;
    public int code;
    public String message;
}
