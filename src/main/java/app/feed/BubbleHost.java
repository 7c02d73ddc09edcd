package app.feed;

import android.view.View;

/**
 * Interface for containers that can show a bubble.
 */
public interface BubbleHost {

    /**
     * Attach view to the host.
     *
     * @param popupContentView View to be set as the content
     */
    void attachView(View popupContentView);

    /**
     * Get the bubble layout
     *
     * @return The bubble layout
     */
    BubbleLayout getBubble();
}
