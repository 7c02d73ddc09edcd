package app.feed;

import java.util.List;

/**
 * Loads the named native libraries; true when all of them loaded.
 */
public interface LibraryListener {
    boolean loadLibraries(List<String> names);
}
