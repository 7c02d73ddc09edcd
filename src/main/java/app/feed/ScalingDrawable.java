package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The drawable of an image hierarchy that scales what it draws to its bounds.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class ScalingDrawable extends Drawable {
}
