package app.feed;

import android.app.Activity;

/**
 * Plain stand-in for the ad SDK's report channel: it only names the activity an ad report dialog
 * would open in (see AdReportHelper).
 */
public final class ReportChannelFactory {
    public final Activity activity;

    private ReportChannelFactory(Activity activity) {
        this.activity = activity;
    }

    public static ReportChannelFactory create(Activity activity) {
        return new ReportChannelFactory(activity);
    }
}
