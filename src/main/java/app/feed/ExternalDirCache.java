package app.feed;

import java.io.File;

/** The app's external files dir, looked up once and kept while useCache is on. */
public final class ExternalDirCache {
    public static volatile File cachedDir;
    public static volatile boolean useCache = true;

    private ExternalDirCache() {
    }
}
