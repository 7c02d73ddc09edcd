package app.feed;

public interface MediaTypeCallback {
    /**
     * Receives one chosen MediaType3 value; nothing is returned.
     */
    void onMediaType(MediaType3 type);
}
