package app.feed;

import android.app.Activity;

/** The native page a hybrid route opens, kept on the page's context. */
public final class RouteTarget {
    public final Class<? extends Activity> clazz;

    public RouteTarget(Class<? extends Activity> clazz) {
        this.clazz = clazz;
    }
}
