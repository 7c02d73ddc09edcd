// Stand-in for the outside media data loader: makes URL fetchers, for the app to provide.
package com.ss.mediakit.fetcher;

public interface AVMDLFetcherMakerInterface {
    AVMDLURLFetcherInterface getFetcher(String url, String key, String extra);
}
