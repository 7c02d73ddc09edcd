package app.feed;

import android.view.View;

/**
 * ViewPositionCallback
 * Callback for view position changes
 */
public abstract class ViewPositionCallback {

    /**
     * Both methods are abstract, so subclasses must implement scroll and position.
     */
    public abstract void onScroll(View view, float delta);

    public abstract void onPosition(View view, int position);
}
