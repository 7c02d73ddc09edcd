package app.feed;

/** A pending call of an API client; cancelled when the client goes away. */
public interface ApiFilter {
    void cancel();
}
