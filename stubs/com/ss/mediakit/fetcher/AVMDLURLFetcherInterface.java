// Stand-in for the outside media data loader: a fetcher of fresh URLs for a key.
package com.ss.mediakit.fetcher;

public interface AVMDLURLFetcherInterface {
}
