package app.feed;

/**
 * The link a hybrid page's chain starts from when nothing else is registered: it keeps the session
 * it is handed and has no next link, so the walk ends with it.
 */
public final class DefaultLink implements ChainLink {
    public HybridRequestHolder session;

    @Override
    public void attach(HybridRequestHolder session) {
        this.session = session;
    }

    @Override
    public Object next() {
        return null;
    }
}
