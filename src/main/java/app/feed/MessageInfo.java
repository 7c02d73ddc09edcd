package app.feed;

/** The extra info of a decode input, handed to the media source it builds. */
public final class MessageInfo {
}
