package app.feed;

import android.view.View;

/**
 * An image being saved to the gallery, with the progress view shown until the save ends.
 */
public final class ImageSaver {
    public View progressView;

    public ImageSaver(View progressView) {
        this.progressView = progressView;
    }
}
