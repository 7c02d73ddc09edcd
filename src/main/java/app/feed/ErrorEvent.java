package app.feed;

/**
 * An error of the video engine: the domain it came from (kTTVideoErrorDomain... names), its
 * code and, when given, a description.
 */
public class ErrorEvent {
    public final String domain;
    public final int code;
    public final String description;

    public ErrorEvent(String domain, int code) {
        this(domain, code, null);
    }

    public ErrorEvent(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }
}
