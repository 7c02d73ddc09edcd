package app.feed;

import java.io.File;

/**
 * A loaded resource that sits in a local file.
 */
public final class LocalResourceSource extends BaseResourceSource {
    public final File file;

    public LocalResourceSource(File file) {
        this.file = file;
    }
}
