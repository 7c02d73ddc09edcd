package app.feed;

/** Any hierarchy a drawee controller can be handed; the controller takes only a SettableHierarchy. */
public interface BaseHierarchy {
    /** The drawable the hierarchy shows as a whole; null when it has nothing to show. */
    default android.graphics.drawable.Drawable getTopLevelDrawable() {
        return null;
    }
}
