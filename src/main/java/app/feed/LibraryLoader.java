package app.feed;

/**
 * Loads a native library by name (Lynx takes one from its config, else LynxBootstrap.loadNativeLibrary).
 */
public interface LibraryLoader {
    void load(String libraryName);
}
