package app.feed;

public interface MediaApi {
    /**
     * Results arrive through callback, since nothing is returned.
     */
    void selectMedia(HostActivity activity,
                     MediaSelectConfig config,
                     MediaLoadCallback callback);
}
