package common;

import app.feed.FragmentProvider2;

/**
 * A registered icon: the drawable class that draws it (null to load it as a resource) and whether
 * it is mirrored in right-to-left layouts.
 */
public final class IconEntry {
    public final FragmentProvider2<?> drawableClass;
    public final boolean autoMirrored;

    public IconEntry(FragmentProvider2<?> drawableClass, boolean autoMirrored) {
        this.drawableClass = drawableClass;
        this.autoMirrored = autoMirrored;
    }
}
