package app.feed;

/** A page service that follows the page's request session, handed to it when a schema opens. */
public interface HybridAware {
    void bindSession(HybridRequestHolder session);
}
