package app.feed;

/**
 * Plain stand-in for the settings-server switch of ad measurement (the open measurement SDK
 * checks): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class CommercializeHolder {
    public static boolean commercializeEnabled() {
        return false;
    }

    private CommercializeHolder() {
    }
}
