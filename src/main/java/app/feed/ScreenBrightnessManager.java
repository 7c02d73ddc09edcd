package app.feed;

/** Watches the screen brightness; true when watching could be turned on or off as asked. */
public interface ScreenBrightnessManager {
    boolean enable(boolean enabled, BrightnessCallback callback);
}
