package app.feed;

/**
 * Told when the camera torch is switched on or off.
 */
public interface TorchCallback {
    void onTorchChanged(boolean enabled);
}
