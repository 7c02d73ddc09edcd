package app.feed;

/** What a bridge method is told about the call besides its params. */
public class CallParams {
    /** The page's namespace; the router fills in the host id when it is empty. */
    public String namespace;
}
