package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The values an ad report is built from: the reported item and its ad's creative id, log extra and
 * group id.
 */
public final class AdReportBuilder {
    public Aweme aweme;
    public long creativeId;
    public String logExtra;
    public long groupId;
}
