package app.feed;

/** Supplies the preloader's callbacks; DefaultCallbackProvider stands when no delegate gives one. */
public interface CallbackProvider {
}
