/*
 * On clearStats it empties the DownloadLimiter whitelist and sets both stored download counters to
 * 0, the fixed V2 key and the key from DownloadCountKey. onRestore does nothing.
 */
package app.feed;

public final class DownloadCountReset implements ForegroundListener {
    @Override
    public final void onRestore() {
    }
    
    @Override
    public final void clearStats() {
        DownloadLimiter.whitelist.clear();
        DownloadLimiter.getKeva().storeInt("KEY_DOWNLOAD_COUNT_V2", 0);
        DownloadLimiter.getKeva().storeInt(DownloadCountKey.getKey(), 0);
    }
}
