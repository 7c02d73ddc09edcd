package app.feed;

/** One link of the chain a hybrid page's session is handed along: each link gets the session, then passes on. */
public interface ChainLink {
    void attach(HybridRequestHolder session);

    /** The next link, or null at the end of the chain. */
    Object next();
}
