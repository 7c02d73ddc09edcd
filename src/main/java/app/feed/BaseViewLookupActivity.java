package app.feed;

import android.view.View;

/**
 * Base of the activities that look their views up through findView, which subclasses may answer
 * from a cache.
 */
public abstract class BaseViewLookupActivity extends BaseActivity {
    public View findView(int id) {
        return getViewById(id);
    }
}
