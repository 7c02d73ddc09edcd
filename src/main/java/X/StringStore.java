package X;

import app.feed.AppEnvironmentHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The built-in Lynx templates unpacked on the device, one directory per channel under
 * files/lynx_builtin. Empty until packages are unpacked there (LynxDecompressTask unpacks none).
 */
public final class StringStore {
    public static final StringStore instance = new StringStore();

    private StringStore() {
    }

    private File root() {
        return new File(AppEnvironmentHolder.application.getFilesDir(), "lynx_builtin");
    }

    /** Whether the channel has been unpacked. */
    public boolean hasResource(String channel) {
        return new File(root(), channel).isDirectory();
    }

    /** The unpacked file at the path relative to the root, or null when it is not there. */
    public InputStream openStream(String path) {
        File file = new File(root(), path);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The unpacked channels, comma-separated; "" when there are none. */
    public String getTemplateList() {
        String[] names = root().list();
        return names == null ? "" : String.join(",", names);
    }

    /** The absolute path of the unpacked file, or null when it is not there. */
    public String readString(String path) {
        File file = new File(root(), path);
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
