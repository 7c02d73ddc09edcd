package app.feed;

/**
 * One link of the chain a container session keeps for preloaded views: each link is told of
 * the view preloaded for an entry and points to the next link.
 */
public class ViewHolderLink {
    public Object next;

    public Object next() {
        return next;
    }

    /** Told of the view preloaded for an entry; nothing reads that back, so nothing is kept. */
    public void attach(ViewPreloadEntry entry, ReusableView view) {
    }
}
