package app.feed;

import android.view.View;

/**
 * The publish page's view, built ahead while the user is still editing so that the page opens
 * at once. The creation and draft pages drop it when they close.
 */
public final class PrefetchManager2 {
    /** The prefetch started from the creation page and from the draft page. */
    public static PrefetchManager2 instance;
    public static PrefetchManager2 current;
    /** The view built ahead, or null; the publish page takes it instead of inflating its own. */
    public static View cachedView;
}
