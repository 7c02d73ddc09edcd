package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The drawable of an image hierarchy that rounds what it draws (corners or circle).
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class RoundingDrawable extends Drawable {
}
