package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Plain stand-in for the ad SDK's ad report dialog: the report values are gathered from the item's
 * ad, but no ad report service is part of this build, so no dialog opens and nothing is sent.
 */
public final class AdReportHelper {
    private AdReportHelper() {
    }

    /** The reported item and its ad's creative id, log extra and group id. */
    public static AdReportBuilder buildReportContext(Aweme aweme, String enterMethod, String objectType) {
        AdReportBuilder report = new AdReportBuilder();
        report.aweme = aweme;
        AwemeRawAd ad = aweme != null ? aweme.awemeRawAd : null;
        if (ad != null) {
            report.creativeId = ad.creativeId != null ? ad.creativeId : 0L;
            report.logExtra = ad.logExtra;
            report.groupId = ad.groupId != null ? ad.groupId : 0L;
        }
        return report;
    }

    /** Opens nothing: there is no ad report service. */
    public static void showReportDialog(ReportChannelFactory channel, AdReportBuilder report) {
    }
}
