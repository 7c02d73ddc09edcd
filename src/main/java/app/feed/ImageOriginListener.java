package app.feed;

/**
 * Hears where a controller's image came from (memory, disk or network) once it has loaded.
 */
public interface ImageOriginListener {
    default void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String producerName) {
    }
}
