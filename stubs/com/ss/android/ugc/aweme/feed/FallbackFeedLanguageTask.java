package com.ss.android.ugc.aweme.feed;

/**
 * Plain stand-in for the outside event log's fallback feed event (which bundled fallback feed a new
 * user got, "language" when a file for the device language was found, else "default", with the
 * region and language read): its name appears nowhere in the tree, so nothing is logged.
 */
public final class FallbackFeedLanguageTask implements Runnable {

    public FallbackFeedLanguageTask(String source, String region, String language) {
    }

    @Override
    public void run() {
    }
}
