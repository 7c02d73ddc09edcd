package app.feed;

import android.view.View;

/** Interface for view action handling */
public interface ViewActionHandler {
    void onAction();
    /**
     * Two entry points: one without a view, one receiving the view involved.
     */
    void onActionView(View view);
}
