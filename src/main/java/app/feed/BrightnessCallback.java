package app.feed;

/**
 * Told when the screen brightness changes, with the current and the highest value.
 */
public interface BrightnessCallback {
    void onBrightnessChanged(int currBrightness, int maxBrightness);
}
