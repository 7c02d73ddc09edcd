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
}
