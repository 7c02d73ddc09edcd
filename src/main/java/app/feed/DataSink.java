package app.feed;

import java.util.List;
import java.util.Map;

/**
 * The player engine as a data source fills it in: integer options by key, and the media to play,
 * given as a plain url, a cache entry, cached files or a url with its cache keys.
 */
public interface DataSink {
    void setInt(int key, int value);

    int getInt(int key);

    void setUrl(String url);

    /** A url played as is, without the data loader. */
    void setPlainUrl(String url);

    void setEntry(DataSourceUrlEntry entry);

    /** Plays source through the data loader under the file key and second key. */
    void setSource(String source, String fileKey, String key2);

    /** Plays cached copies of the urls, stored under cachePath. */
    void setFiles(String[] urls, String fileKey, String cachePath);

    /** Joins the file keys of several tracks into one source string for setSource. */
    String serializeTags(List<KeyHolder> keys);

    /** The source of the media set last, keyed by its file key; null when none is known. */
    Map.Entry<String, ?> getSourceInfo();
}
