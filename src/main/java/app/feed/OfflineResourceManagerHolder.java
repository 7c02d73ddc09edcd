/*
 * Holds one shared OfflineResourceManager, created when this class is initialized.
 */
package app.feed;

public final class OfflineResourceManagerHolder {

    public static final OfflineResourceManager instance = new OfflineResourceManager((byte) 0);
}
