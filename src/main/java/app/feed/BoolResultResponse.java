/*
 * JSON-mapped wrapper around one boolean result. Equality, hashing and the string form all come
 * from the one-element value array that getValues builds.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BoolResultResponse {
    @SerializedName("result")
    public boolean result;

    private Object[] getValues() {
        return new Object[]{this.result};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof BoolResultResponse) {
            return FormatUtils.arrayEquals(((BoolResultResponse) object).getValues(), this.getValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so equal results always hash the same.
        return Objects.hash(this.getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BoolResult:%s", this.getValues());
    }
}
