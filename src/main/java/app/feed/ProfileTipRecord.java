package app.feed;

/**
 * How often and when the profile tips were last shown to one user: the bind-phone tip, the
 * viewer-history count and the viewer-history tip. Stored per user by BindPhoneTipCache.
 */
public final class ProfileTipRecord {
    public final int showCount;
    public final long lastShowTime;
    public final long historyNumLastShowTime;
    public final int historyNumShowCount;
    public final long historyTipLastShowTime;

    public ProfileTipRecord(int showCount, long lastShowTime, long historyNumLastShowTime, int historyNumShowCount, long historyTipLastShowTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.historyNumLastShowTime = historyNumLastShowTime;
        this.historyNumShowCount = historyNumShowCount;
        this.historyTipLastShowTime = historyTipLastShowTime;
    }

    public static ProfileTipRecord create(int showCount, long lastShowTime, long historyNumLastShowTime, int historyNumShowCount, long historyTipLastShowTime) {
        return new ProfileTipRecord(showCount, lastShowTime, historyNumLastShowTime, historyNumShowCount, historyTipLastShowTime);
    }
}
