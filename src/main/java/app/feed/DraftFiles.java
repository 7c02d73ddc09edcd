package app.feed;

import java.io.File;

/** Whether a file a draft refers to is still on disk. */
public final class DraftFiles {
    private DraftFiles() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
