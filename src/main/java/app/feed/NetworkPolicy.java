package app.feed;

/** The region whose network settings a bridge host's requests follow. */
public enum NetworkPolicy {
    US
}
