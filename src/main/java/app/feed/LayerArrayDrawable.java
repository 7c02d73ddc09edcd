package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The drawable of an image hierarchy that holds an array of layer drawables.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class LayerArrayDrawable extends Drawable {
}
