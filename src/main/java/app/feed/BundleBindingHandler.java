package app.feed;

/**
 * A callback of the creation pages: captured is the CreationContext whose extras become the
 * arguments of the fragment it sets up (ActionBindingHandler cases 112 and 113).
 */
public final class BundleBindingHandler {
    public final Object captured;
    public final int index;

    public BundleBindingHandler(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }
}
