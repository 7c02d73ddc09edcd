package common;

import app.feed.TypedClassRef;

/**
 * A registered icon: the drawable class that draws it (null to load it as a resource) and whether
 * it is mirrored in right-to-left layouts.
 */
public final class IconEntry {
    public final TypedClassRef<?> drawableClass;
    public final boolean autoMirrored;

    public IconEntry(TypedClassRef<?> drawableClass, boolean autoMirrored) {
        this.drawableClass = drawableClass;
        this.autoMirrored = autoMirrored;
    }
}
