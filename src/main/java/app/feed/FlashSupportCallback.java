package app.feed;

/**
 * Answer of a camera capability query: either a boolean result or "unavailable" when the camera
 * cannot be asked. Subclasses override the step they care about under its own name; each step
 * passes on to the next, so a call reaches whichever one a subclass overrides (an override that
 * calls super passes it on too).
 */
public abstract class FlashSupportCallback {

    public void onResult(boolean value) {
        onFlashSupported(value);
    }

    public void onFlashSupported(boolean supported) {
        onFlashSupportChanged(supported);
    }

    public void onFlashSupportChanged(boolean supported) {
        onFlashSupport(supported);
    }

    public void onFlashSupport(boolean supported) {
        onSwitchChanged(supported);
    }

    public void onSwitchChanged(boolean on) {
    }

    public void onNotSupported() {
        onFlashUnsupported();
    }

    public void onFlashUnsupported() {
        onUnavailable();
    }

    public void onUnavailable() {
        onFlashReady();
    }

    public void onFlashReady() {
    }
}
