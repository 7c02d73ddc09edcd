package app.feed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * The directory the zstd dictionaries are downloaded into, under the app's files directory.
 */
public final class ZstdDictDownloadFactory implements Function0<File> {
    @Override
    public File invoke() {
        File dir = new File(AppEnvironmentHolder.application.getFilesDir(), "zstd_dict");
        dir.mkdirs();
        return dir;
    }
}
