/*
 * Immutable value object for one direct-message feed page: a type code, the video messages, the
 * matching Aweme items, and whether more pages follow or this is the first. The five fields are
 * listed once, in getValues, and equals, hashCode and toString all read that same array. Two
 * instances are equal exactly when each field matches in that order.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Objects;

public final class DMFeedData {
    public final int type;
    public final List<VideoMessage> messages;
    public final List<Aweme> awemes;
    public final boolean hasMore;
    public final boolean isFirst;

    public DMFeedData(int type, List<VideoMessage> messages, List<Aweme> awemes, boolean hasMore, boolean isFirst) {
        this.type = type;
        this.messages = messages;
        this.awemes = awemes;
        this.hasMore = hasMore;
        this.isFirst = isFirst;
    }

    /**
     * The field order here fixes equality, hashing and the order of the five %s slots in toString,
     * so all three stay in step if a field is added here.
     */
    private Object[] getValues() {
        return new Object[]{type, messages, awemes, hasMore, isFirst};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DMFeedData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DMFeedData) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // The array fills the varargs slot of Objects.hash, so the hash is built from the five
        // elements and not from the array's identity.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DMFeed:%s,%s,%s,%s,%s", getValues());
    }
}
