package app.feed;

/**
 * Told by DraftAdapter when a removal leaves no draft that can still be selected for deletion.
 */
public interface NoDeletableDraftListener {
    /**
     * Takes no input and returns nothing. Any state comes from the implementing object.
     */
    void execute();
}
