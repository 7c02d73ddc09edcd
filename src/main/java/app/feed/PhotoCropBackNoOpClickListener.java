/*
 * Click listener that ignores every click; INSTANCE is one shared object usable for any view.
 */
package app.feed;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class PhotoCropBackNoOpClickListener implements View.OnClickListener {
    public static final PhotoCropBackNoOpClickListener INSTANCE = new PhotoCropBackNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
