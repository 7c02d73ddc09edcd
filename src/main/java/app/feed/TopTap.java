/*
 * Gson model of a title and jump link pair; equals, hashCode and toString share a two-slot array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TopTap {
    @SerializedName("title")
    public String title;
    @SerializedName("jump_link")
    public String jumpLink;

    /**
     * Title hashes first, so swapping the two strings gives a different hash; both null gives 961.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[2];
        objArr[0] = this.title;
        objArr[1] = this.jumpLink;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopTap)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TopTap) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TopTap:%s,%s", fieldValues());
    }
}
