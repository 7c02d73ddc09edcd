/*
 * JSON-mapped response that holds a nested boolean result and a message. Equality, hashing and the
 * string form all derive from the same two-element value array, so the three stay consistent as
 * long as every field is listed in getValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BoolDataResponse {
    @SerializedName("data")
    public BoolResultResponse data;
    @SerializedName("message")
    public String message;

    private Object[] getValues() {
        return new Object[]{this.data, this.message};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof BoolDataResponse) {
            return FormatUtils.arrayEquals(((BoolDataResponse) object).getValues(), this.getValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash combines data and message
        // rather than using the array's identity.
        return Objects.hash(this.getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BoolData:%s,%s", this.getValues());
    }
}
