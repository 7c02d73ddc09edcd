package app.feed;

import android.graphics.drawable.Drawable;

/**
 * A drawable of an image hierarchy that applies a transform to what it draws.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class TransformDrawable extends Drawable {
}
