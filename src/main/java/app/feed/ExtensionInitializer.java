package app.feed;

/** Runs an attached extension's init. */
public final class ExtensionInitializer {

    public static void init(BaseExtension extension) {
        extension.init();
    }
}
