package app.feed;

/** Registered with the preload set-up; it declares no calls of its own (see InitStateHolder). */
public interface PreloadCallback {
}
