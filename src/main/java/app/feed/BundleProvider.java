package app.feed;

/**
 * Gives popups access to the shared base bundle of a toast.
 */
public interface BundleProvider {
    ToastBaseBundle getBaseBundle();
}
