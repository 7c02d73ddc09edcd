package app.feed;

/**
 * What the offline package downloader is given to reach the network with (OfflineConfig.listener,
 * handed on as the gecko config's network). SettingsFetchTask posts its settings request through it.
 */
public interface OfflinePackageNetwork {
    /**
     * Posts body to url and returns the answer. A network that makes no requests (the GeckoX
     * stand-in's) fails every post with an IOException, which the caller reports as a failed request.
     */
    default NetworkResponse post(String url, String body) throws Exception {
        throw new java.io.IOException("no network for " + url);
    }
}
