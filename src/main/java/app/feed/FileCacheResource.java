package app.feed;

import java.io.File;

/** An entry of the image disk cache, held in a file. */
public class FileCacheResource extends CacheResource {
    public FileCacheResource(File file) {
        super(file, (byte) 0);
    }
}
