/*
 * Callback that tasks call with a holder's top-level drawable.
 */
package app.feed;

import android.graphics.drawable.Drawable;

public interface DrawableReadyListener {
    void onDrawableReady(Drawable drawable);
}
