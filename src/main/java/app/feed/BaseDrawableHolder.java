package app.feed;

import android.graphics.drawable.Drawable;

/**
 * Holds a drawee hierarchy and hands out the drawable to draw; subclasses react to being attached
 * to and detached from a window.
 */
public abstract class BaseDrawableHolder<DH extends DraweeHierarchy> {
    public DH hierarchy;

    public BaseDrawableHolder(DH hierarchy) {
        this.hierarchy = hierarchy;
    }

    public abstract void onAttach();

    public abstract void onDetach();

    public abstract Drawable getDrawable();
}
