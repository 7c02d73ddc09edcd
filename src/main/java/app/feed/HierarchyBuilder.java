package app.feed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Builds a DraweeHierarchy: the fields set before build() become its starting placeholder and
 * scale type.
 */
public final class HierarchyBuilder {
    public final Resources resources;
    public ImageScaleType scaleType;
    public Drawable placeholderImage;

    public HierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public final DraweeHierarchy build() {
        DraweeHierarchy hierarchy = new DraweeHierarchy(resources);
        if (placeholderImage != null) {
            hierarchy.setDrawable(DraweeHierarchy.PLACEHOLDER, placeholderImage);
        }
        hierarchy.setScaleType(scaleType);
        return hierarchy;
    }
}
