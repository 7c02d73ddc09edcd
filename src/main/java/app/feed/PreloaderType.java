package app.feed;

/** The preloader the engine uses. */
public enum PreloaderType {
    MediaLoader
}
