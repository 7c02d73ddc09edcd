package app.feed;

import android.content.Context;

/**
 * Creates the drawable that loads and shows the image at a url.
 */
public interface ImageDrawableFactory {
    ImageDrawable create(Context context, String url);
}
