package app.feed;

/** Where a saved picture goes and what it is called. */
public final class SavePathUtils {
    private SavePathUtils() {
    }

    /** The folder saved photos go to (MediaDirectory, DCIM/Camera). */
    public static String getDirectory() {
        return MediaDirectory.getDirectory();
    }

    /** A new file name from the current time, with the given extension (such as ".png"). */
    public static String createFileName(String extension) {
        return System.currentTimeMillis() + extension;
    }
}
