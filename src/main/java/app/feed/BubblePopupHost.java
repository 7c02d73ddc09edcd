package app.feed;

import android.app.Activity;
import android.view.View;

/**
 * Common interface for some container that can show a pop up window.
 */
public interface BubblePopupHost {

    /**
     * Gets the bubble host
     *
     * @return The bubble host
     */
    BubbleHost getBubbleHost();

    /**
     * Gets the activity
     *
     * @return The activity
     */
    Activity getActivity();

    /**
     * Gets the bubble parameters
     *
     * @return The bubble parameters
     */
    BubbleParams getBubbleParams();

    /**
     * Dismiss the pop up window
     */
    void dismiss();

    /**
     * Get the content view
     *
     * @return The content view
     */
    View getContentView();

    /**
     * Set the content view
     *
     * @param contentView The content view
     */
    void setContentView(View contentView);
}
