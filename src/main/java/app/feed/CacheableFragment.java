package app.feed;

/** Marks a pager fragment that is kept aside and added only once it becomes the primary page. */
public interface CacheableFragment {
}
