package app.feed;

/** Which server a domain config request goes to: the main server, or the retry portal. */
public enum ServerType {
    TTSERVER,
    PORTRETRY
}
