package app.feed;

/**
 * Gives popups access to the shared base bundle of a toast.
 */
public interface BundleProvider {
    /** Bundles implement one of the two names; each reads through the other. */
    default ToastBaseBundle getBaseBundle() {
        return baseBundle();
    }

    default ToastBaseBundle baseBundle() {
        return getBaseBundle();
    }
}
