/*
 * Mutable flat record of one item's metadata, author and engagement counts. Equality, hashing and
 * toString all use one 17-slot snapshot of the fields.
 */
package app.feed;

import java.util.Objects;

public final class AwemeRawData {

    public long collectCount;

    public long commentCount;

    public long createTime;

    public long diggCount;

    public long forwardCount;

    public long playCount;

    public long shareCount;

    public String awemeId;

    public String awemeDescription;

    public String authorId;

    public String authorName;

    public int awemeType;

    public int status;

    public long updateTime;

    /**
     * Defaults: status, awemeType and playCount are -1, every other count and time is 0, and the
     * strings are null. A default record is therefore told apart from one that really has zero
     * plays.
     */
    public AwemeRawData() {
        this((String) null, (String) null, 0, -1, -1, 0, (String) null, (String) null, -1, 0, 0, 0, 0, 0);
    }

    /**
     * Parameter order differs from field declaration order. Ids and times come first, then author,
     * then counts in play, digg, comment, share, collect, forward order, so check argument
     * positions carefully when calling.
     */
    public AwemeRawData(String awemeId, String awemeDescription, long createTime, int status, int awemeType, long updateTime, String authorId, String authorName, long playCount, long diggCount, long commentCount, long shareCount, long collectCount, long forwardCount) {
        this.awemeId = awemeId;
        this.awemeDescription = awemeDescription;
        this.createTime = createTime;
        this.status = status;
        this.awemeType = awemeType;
        this.updateTime = updateTime;
        this.authorId = authorId;
        this.authorName = authorName;
        this.playCount = playCount;
        this.diggCount = diggCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.collectCount = collectCount;
        this.forwardCount = forwardCount;
    }

    /**
     * Slots 0–13 follow constructor parameter order. Slots 14–16 are null for every instance, so
     * they add the same value to each hash and print as null.
     */
    private Object[] getFieldValues() {
        Object[] objArr = new Object[17];
        objArr[0] = awemeId;
        objArr[1] = awemeDescription;
        objArr[2] = Long.valueOf(createTime);
        objArr[3] = Integer.valueOf(status);
        objArr[4] = Integer.valueOf(awemeType);
        objArr[5] = Long.valueOf(updateTime);
        objArr[6] = authorId;
        objArr[7] = authorName;
        objArr[8] = Long.valueOf(playCount);
        objArr[9] = Long.valueOf(diggCount);
        objArr[10] = Long.valueOf(commentCount);
        objArr[11] = Long.valueOf(shareCount);
        objArr[12] = Long.valueOf(collectCount);
        objArr[13] = Long.valueOf(forwardCount);
        objArr[14] = null;
        objArr[15] = null;
        objArr[16] = null;
        return objArr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AwemeRawData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AwemeRawData) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        // Holds seventeen %s placeholders, one per snapshot slot. Resize both together.
        return FormatUtils.format2("AwemeRawData:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", getFieldValues());
    }
}
