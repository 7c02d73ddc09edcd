package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's report service: there is no ad report page here, so no report
 * url is known or built, and nothing is opened.
 */
public final class AdReportService {

    /** The ad report page; null, as no such page exists here. */
    public static String reportUrl;

    private AdReportService() {
    }

    public static String buildUrl(Aweme aweme, String enterFrom, String reportType) {
        return null;
    }

    public static void openUrl(Activity activity, String url) {
    }
}
