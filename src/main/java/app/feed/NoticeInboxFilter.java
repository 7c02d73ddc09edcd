/*
 * Gson model of an inbox filter whose equality, hash and text form all derive from the same
 * three-value array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class NoticeInboxFilter {

    @SerializedName("groups")
    public List<Integer> groups;

    @SerializedName("filter_type")
    public int filterType;

    public int extraFlags;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NoticeInboxFilter)) return false;
        NoticeInboxFilter other = (NoticeInboxFilter) obj;
        // Equality also covers extraFlags, which has no @SerializedName annotation.
        return FormatUtils.arrayEquals(other.getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so this hashes its three elements like
        // Arrays.hashCode.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("NoticeInboxFilterGroups:%s,%s,%s", getValues());
    }

    private Object[] getValues() {
        return new Object[]{groups, filterType, extraFlags};
    }
}
