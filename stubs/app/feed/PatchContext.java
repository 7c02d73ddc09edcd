package app.feed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Plain stand-in for the resource updater's byte-diff patcher: the format after the "BYTEDIFF"
 * magic and version byte is read and applied by the updater library, which is absent here. Reading
 * the rest of the header therefore fails, so BytediffApplyStep reports its patch error (1099) and
 * no half-patched resource directory is produced.
 */
public final class PatchContext {
    /** The resource directory of the old version the diff is applied to. */
    public File patchFile;
    /** The directory that receives the patched resources. */
    public File outputDir;
    /** The downloaded diff file. */
    public File sourceFile;
    public RandomAccessFile raf;
    public int version;
    public String message;

    public void readHeader() throws IOException {
        throw new IOException("byte diff patching is not available");
    }

    public void applyDiff(File oldDir) throws IOException {
        throw new IOException("byte diff patching is not available");
    }
}
