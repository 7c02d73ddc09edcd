package app.feed;

/** The preloader the engine uses. */
public enum PreloaderType {
    /**
     * The media loader engine. No engine of its own is part of this project, so its class name is
     * the idle engine that DefaultPreloadEngineFactory also makes.
     */
    MediaLoader("app.feed.DefaultPreloadEngineFactory$IdleEngine");

    /**
     * The class name of the PreloadEngine this preloader is, which VideoPreloadManagerAsync's
     * factory loads through ReflectiveServiceLoader.
     */
    public final String className;

    PreloaderType(String className) {
        this.className = className;
    }
}
