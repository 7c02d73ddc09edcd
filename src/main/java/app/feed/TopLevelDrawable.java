package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The outermost drawable of an image hierarchy.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class TopLevelDrawable extends Drawable {
}
