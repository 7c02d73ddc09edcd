package app.feed;

import android.graphics.drawable.Drawable;

/**
 * The drawable of an image hierarchy that wraps the one drawable it holds.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public abstract class HierarchyDrawable extends Drawable {
}
