/*
 * Gson-mapped pair of an original key and a changed key, compared by those values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OperatePairs {

    @SerializedName("originKey")
    public final String originKey;

    @SerializedName("changedKey")
    public final String changedKey;

    // bits of mask select the default value for the matching argument
    public OperatePairs(String originKey, String changedKey, int mask) {
        // Bit 1 nulls originKey and bit 4 nulls changedKey; bits 2 and 8 change nothing here, so
        // mask 5 nulls both.
        originKey = (mask & 1) != 0 ? null : originKey;
        changedKey = (mask & 4) != 0 ? null : changedKey;
        this.originKey = originKey;
        this.changedKey = changedKey;
    }

    public OperatePairs() {
        // Mask 15 includes bits 1 and 4, so both keys start null.
        this(null, null, 15);
    }

    private final Object[] fieldValues() {
        // Four slots, two of them always null; toString's four %s placeholders and equality use
        // this layout.
        return new Object[] { originKey, null, changedKey, null };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof OperatePairs) && FormatUtils.arrayEquals(((OperatePairs) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("OperatePairs:%s,%s,%s,%s", fieldValues());
    }

}
