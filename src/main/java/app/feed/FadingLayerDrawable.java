package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The layer drawable of an image hierarchy that fades between its layers.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class FadingLayerDrawable extends Drawable {
}
