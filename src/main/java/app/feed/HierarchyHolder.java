package app.feed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder an image manager draws through: a hierarchy, the controller that feeds it, and
 * whether it is attached (the attach task attaches it, the dispatch tasks detach a replaced one).
 * Its top-level drawable is the hierarchy's set layers stacked in slot order.
 */
public final class HierarchyHolder<DH extends DraweeHierarchy> extends BaseDrawableHolder<DH> {
    public ImageController controller;
    public boolean attached;

    public HierarchyHolder(DH hierarchy) {
        super(hierarchy);
    }

    public void setController(ImageController controller) {
        this.controller = controller;
    }

    public boolean hasHierarchy() {
        return hierarchy != null;
    }

    public DH getHierarchy() {
        return hierarchy;
    }

    /** The set layers of the hierarchy, bottom first, as one drawable; null without a hierarchy. */
    public Drawable getTopLevelDrawable() {
        if (hierarchy == null) {
            return null;
        }
        List<Drawable> set = new ArrayList<>();
        for (Drawable layer : hierarchy.layers) {
            if (layer != null) {
                set.add(layer);
            }
        }
        return new LayerDrawable(set.toArray(new Drawable[0]));
    }

    @Override
    public void onAttach() {
        attached = true;
    }

    @Override
    public void onDetach() {
        attached = false;
    }

    @Override
    public Drawable getDrawable() {
        return getTopLevelDrawable();
    }
}
