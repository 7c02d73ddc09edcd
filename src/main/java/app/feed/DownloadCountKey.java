package app.feed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The key of today's count of signed-out downloads. */
public final class DownloadCountKey {
    private DownloadCountKey() {
    }

    public static String getKey() {
        return "KEY_DOWNLOAD_COUNT_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
