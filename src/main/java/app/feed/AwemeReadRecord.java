/*
 * Holds one immutable read record of an aweme: its id, read time, user id, page type and aweme
 * type. equals, hashCode and toString all work from the same five-element array built by values(),
 * so a new field has to go into that array to keep the three consistent.
 */
package app.feed;

import java.util.Objects;

public final class AwemeReadRecord {
    public final String aid;
    public final int awemeType;
    public final String uid;
    public final int pageType;
    public final long readTime;

    /**
     * The argument order differs from the field order, and pageType and awemeType are both int, so
     * swapping those two arguments still compiles.
     */
    public AwemeReadRecord(String aid, long readTime, String uid, int pageType, int awemeType) {
        this.aid = aid;
        this.readTime = readTime;
        this.uid = uid;
        this.pageType = pageType;
        this.awemeType = awemeType;
    }

    private Object[] values() {
        return new Object[]{this.aid, this.readTime, this.uid, this.pageType, this.awemeType};
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AwemeReadRecord)) {
            return false;
        }
        AwemeReadRecord that = (AwemeReadRecord) other;
        return FormatUtils.arrayEquals(that.values(), this.values());
    }

    public final int hashCode() {
        return Objects.hash(this.values());
    }

    public final String toString() {
        return FormatUtils.format2("AwemeReadRecord:%s,%s,%s,%s,%s", this.values());
    }
}
