package app.feed;

/**
 * Loads the lite video editor's native library ("velite") once per process. Where it is missing
 * the load fails quietly and loadLibrary answers false.
 */
public final class VeliteNativeLibLoader {
    private static Boolean loaded;

    /**
     * The creative tools' library loader, installed by ToolsInitializer. Once set, the library is
     * loaded through it; before that, through System.loadLibrary.
     */
    public static LibraryListener loader;

    public static synchronized boolean loadLibrary() {
        if (loaded == null) {
            if (loader != null) {
                loaded = loader.loadLibraries(java.util.Collections.singletonList("velite"));
                return loaded;
            }
            try {
                System.loadLibrary("velite");
                loaded = true;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                loaded = false;
            }
        }
        return loaded;
    }

    public static void load() {
        loadLibrary();
    }

    /**
     * Plain stand-in for loading the native library of the lite editor's video-effect module: that
     * library is not part of this build and its name appears nowhere, so the load always fails and
     * VesdkLiteModuleRegistry leaves the module unregistered.
     */
    public static boolean loadVideoLibrary() {
        return false;
    }

    /**
     * Plain stand-in for loading the native library of the lite editor's ffmpeg module: as with
     * loadVideoLibrary, the library is not part of this build, so the load always fails.
     */
    public static boolean loadFFmpegLibrary() {
        return false;
    }
}
