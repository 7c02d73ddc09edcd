/*
 * Immutable value holding an item id, cover URL and play count, with value equality over all three
 * fields. AwemeDisplayJson turns lists of it into JSON.
 */
package app.feed;

import java.util.Objects;

public final class AwemeDisplayData {

    public final String awemeId;

    public final String coverUrl;

    public final long playCount;

    public AwemeDisplayData(String awemeId, String coverUrl, long playCount) {
        this.awemeId = awemeId;
        this.coverUrl = coverUrl;
        this.playCount = playCount;
    }

    /**
     * Passing this array straight to Objects.hash spreads it as the varargs, so the hash is
     * computed over the three field values.
     */
    private Object[] getFieldValues() {
        return new Object[]{awemeId, coverUrl, playCount};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AwemeDisplayData)) return false;
        return FormatUtils.arrayEquals(((AwemeDisplayData) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AwemeDisplayData:%s,%s,%s", getFieldValues());
    }
}
