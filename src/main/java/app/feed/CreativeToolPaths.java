package app.feed;

import android.content.Context;

import java.io.File;

public final class CreativeToolPaths {
    /**
     * Both paths are fixed at class load. AppEnvironmentHolder.application must be set by then unless
     * the cached directory is already ready.
     */
    public static final String creativeToolPath
        = getFilesDirCached(AppEnvironmentHolder.application).toString() + File.separator
        + "creativeTool" + File.separator;
    public static final String draftPath
        = getFilesDirCached(AppEnvironmentHolder.application).toString() + File.separator + "draft" + File.separator;
    public static final String draftFolderName = "df";

    /**
     * The cache is used only when it is both set and marked ready. Otherwise getFilesDir is read
     * and stored without setting dirReady.
     */
    public static File getFilesDirCached(Context context) {
        if (CacheDirHolder.dir != null && CacheDirHolder.dirReady) {
            return CacheDirHolder.dir;
        } else {
            File filesDir = context.getFilesDir();
            CacheDirHolder.dir = filesDir;
            return filesDir;
        }
    }
}
