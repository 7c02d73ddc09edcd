package app.feed;

/**
 * Plain stand-in for the measurement library's own build information. The library here is not a
 * development build, so isDevBuild is false and collection follows the app's switches alone.
 */
public final class BuildInfo {
    private static final BuildInfo INSTANCE = new BuildInfo(false);

    /** True for a development build of the measurement library, which collects nothing by default. */
    public final boolean isDevBuild;

    private BuildInfo(boolean isDevBuild) {
        this.isDevBuild = isDevBuild;
    }

    public static BuildInfo get() {
        return INSTANCE;
    }
}
