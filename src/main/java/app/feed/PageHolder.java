/*
 * Static holder for a default FeedAwemeSource and a weakly held current feed page.
 */
package app.feed;

import java.lang.ref.WeakReference;

public final class PageHolder {
    public static AwemeListProvider defaultConfig;
    public static WeakReference<AbsFeedFragment> pageRef;

    public static AbsFeedFragment getPage() {
        WeakReference<AbsFeedFragment> ref = pageRef;
        if (ref != null) {
            // Returns null when no page was stored or the referenced page has been
            // garbage-collected.
            return (AbsFeedFragment) ref.get();
        }
        return null;
    }

    static {
        defaultConfig = new FeedAwemeSource();
    }
}
