package app.feed;

import java.io.File;

/**
 * Makes the package file a decode step writes its output to (ZstdDecodeStep's res.zst.tmp).
 */
public final class PatchFileFactory {
    /**
     * The output package over file, opened at the given offset (the file's length, so writing
     * starts at its end). The config names the channel the package belongs to and is not needed
     * to open the file.
     */
    public static LocalPackage create(OfflineConfig config, File file, long offset) throws java.io.IOException {
        LocalPackage created = new LocalPackage(file);
        created.seek(offset);
        return created;
    }
}
