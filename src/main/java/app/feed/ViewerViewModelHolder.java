package app.feed;

public final class ViewerViewModelHolder {
    /**
     * Returns the ProfileViewerManager held in ProfileViewerManager.LOGGER.
     */
    public static ProfileViewerManager get() {
        return (ProfileViewerManager) ProfileViewerManager.LOGGER.getValue();
    }
}
