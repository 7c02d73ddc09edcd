package app.feed;

/** What a deep link activity shares with its listener: the step of the link flow it has reached. */
public final class DeepLinkCallbacks {
    public Integer value;
}
