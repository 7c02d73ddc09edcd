/*
 * Supplies URL fetchers to the media loader; getFetcher always returns null whatever its
 * arguments, and the byte constructor ignores its argument.
 */
package app.feed;

import com.ss.mediakit.fetcher.AVMDLFetcherMakerInterface;
import com.ss.mediakit.fetcher.AVMDLURLFetcherInterface;

public final class FetcherMaker implements AVMDLFetcherMakerInterface {
    public FetcherMaker() {
    }

    public FetcherMaker(byte marker) {
    }

    @Override
    public final AVMDLURLFetcherInterface getFetcher(String url, String key, String extra) {
        return null;
    }
}
