package app.feed;

/**
 * A status view that can size itself from the screen height, less an offset in pixels.
 */
public interface ViewCallback {
    void setUseScreenHeight(int screenHeight);
}
