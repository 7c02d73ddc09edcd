package app.feed;

/** Where an auth card asks to find friends from. */
public enum SourceType {
    CONTACT,
    FACEBOOK
}
