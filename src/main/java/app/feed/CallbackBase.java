package app.feed;

/**
 * A callback with no arguments; subclasses say what happens when it fires.
 */
public abstract class CallbackBase {
    public abstract void onCallback();
}
