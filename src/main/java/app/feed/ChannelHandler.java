package app.feed;

/**
 * The channel config of the hybrid runtime: whether load errors of a page are kept from the
 * page's load listener.
 */
public class ChannelHandler {
    public boolean suppressErrors;
}
