package app.feed;

import java.io.File;

/** A loaded resource held in a file, with the type of its content (null when unknown). */
public final class FileResource {
    public final File file;
    public final String sourceType;

    public FileResource(File file, String sourceType) {
        this.file = file;
        this.sourceType = sourceType;
    }
}
