package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Crash directories marked as dropped in a disaster (a marker file in the directory), and the
 * writing of a crash file's text.
 */
public final class DisasterFlagUtils {
    public static final String FLAG_FILE = "disaster_drop";

    private DisasterFlagUtils() {
    }

    public static boolean isDisaster(File dir) {
        return dir != null && new File(dir, FLAG_FILE).exists();
    }

    /** Replaces the file's content with the text. */
    public static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
