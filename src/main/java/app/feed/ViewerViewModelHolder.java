package app.feed;

public final class ViewerViewModelHolder {
    /**
     * Returns the ProfileSyncManager held in ProfileSyncManager.LOGGER.
     */
    public static ProfileSyncManager get() {
        return (ProfileSyncManager) ProfileSyncManager.LOGGER.getValue();
    }
}
