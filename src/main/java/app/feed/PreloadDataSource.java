package app.feed;

/** What a preload reads: the video's url key, urls, size and local file. */
public interface PreloadDataSource {
    long getDataSize();

    String getLocalPath();

    String getUrlKey();

    String[] getUrls();
}

