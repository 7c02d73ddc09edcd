package app.feed;

import com.github.luben.zstd.ZstdInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unpacks a downloaded channel package: UnzipTask hands it the package stream and the directory
 * holding the zip, and the archive is extracted into a directory named after the channel there
 * (UnzipTask then renames that directory to "res").
 */
public final class PatchApplier {
    private PatchApplier() {
    }

    /**
     * Extracts the zip read from inputStream into dir/channel, skipping entries that would land
     * outside it (ZipUtils.unzip). Any failure becomes an UnzipException naming the channel and
     * the attempt, which UnzipTask catches to retry.
     */
    public static void apply(InputStream inputStream, String dir, String channel, int attempt) {
        String target = dir + File.separator + channel;
        try {
            new File(target).mkdirs();
            ZipUtils.unzip(inputStream, target);
        } catch (Throwable e) {
            throw new UnzipException("unzip failed, channel:" + channel + ", attempt:" + attempt + ", msg:" + e.getMessage(), e);
        }
    }

    /** Decodes the zstd-compressed source package into target (ZstdDecodeStep). */
    public static void apply(LocalPackage source, LocalPackage target) throws IOException {
        try (InputStream in = new ZstdInputStream(new PatchInputStream(source));
             OutputStream out = new FileOutputStream(target.getFile())) {
            CreativeToolFileUtils.copyStream(in, out);
        }
    }
}
