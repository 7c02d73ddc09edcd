package app.feed;

public interface MediaTypeCallback {
    /**
     * Called once a page of media of this type has been loaded and sorted.
     */
    void onDataLoadFinish(AlbumMediaType type);
}
