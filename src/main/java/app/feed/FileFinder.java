/*
 * Lists file paths found under a directory for a given timestamp.
 */
package app.feed;

import java.util.List;

public interface FileFinder
{
    List<String> findFiles(String dir, long timestamp);
}
