package app.feed;

import android.view.View;

/**
 * The phone page whose views a text watcher updates, found by id through the page's view cache.
 */
public interface PhoneHost {
    View findViewCached(int id);
}
