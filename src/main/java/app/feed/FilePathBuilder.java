package app.feed;

import java.io.File;

/**
 * Where a downloaded photo is saved: the shared camera folder, under a name made from the MD5 of
 * its URL, so downloading the same photo twice writes the same file.
 */
public final class FilePathBuilder {
    private FilePathBuilder() {
    }

    public static String build(String url) {
        return new File(MediaDirectory.getDirectory(), Md5Utils.md5(url) + ".jpeg").getAbsolutePath();
    }
}
