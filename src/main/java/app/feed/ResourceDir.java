package app.feed;

import java.io.File;

/**
 * Wraps a version directory. Resources sit in its res subdirectory.
 */
public final class ResourceDir {
    public File dir;

    public ResourceDir(File dir) {
        this.dir = dir;
    }

    /** Wraps the directory at that path. */
    public ResourceDir(String path) {
        this(new File(path));
    }
}
