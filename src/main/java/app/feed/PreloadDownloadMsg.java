/*
 * Message for an ad's preload download. Group id, tag and raw ad identify it, while status and
 * startTime track progress. Equality and hashing use only the three identifying values, so
 * updating status or startTime never changes them.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Objects;

public final class PreloadDownloadMsg {
    public final long groupId;
    public final String tag;
    public AwemeRawAd rawAd;
    public int status;
    public long startTime;

    public PreloadDownloadMsg() {
        // No-argument form: group 0, empty tag, no raw ad.
        this(0L, "", null);
    }

    public PreloadDownloadMsg(long groupId, String tag, AwemeRawAd rawAd) {
        this.groupId = groupId;
        this.tag = tag;
        this.rawAd = rawAd;
        // status starts at -1 rather than Java's default 0. startTime stays 0 until set.
        this.status = -1;
    }

    private Object[] toArray() {
        return new Object[]{groupId, tag, rawAd};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadDownloadMsg)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PreloadDownloadMsg) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PreloadDownloadMsg:%s,%s,%s", toArray());
    }
}
