package app.feed;

import android.view.View;

/**
 * Bubble/tooltip controllable to show and hide.
 */
public interface BubbleDisplay {

    /**
     * Show itself.
     *
     * @param anchor  The anchor view
     * @param gravity Gravity
     */
    void show(View anchor, int gravity);

    /**
     * Same as show, with a callback to run when it finishes.
     */
    void showWithCallback(View anchor, int gravity, OnFinishCallback callback);

    /**
     * Hide itself.
     */
    void hide();
}
