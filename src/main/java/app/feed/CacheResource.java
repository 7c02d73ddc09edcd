package app.feed;

import java.io.File;

/**
 * A resource load that produced a cached file: the file, where it came from ("gecko" and the like)
 * and its version (for Gecko files, the channel version; null when unknown).
 */
public class CacheResource extends ResourceData {
    public final File file;
    public String source;
    public Long lastModified;

    /** The marker argument is unused. */
    public CacheResource(File file, byte marker) {
        this.file = file;
    }
}
