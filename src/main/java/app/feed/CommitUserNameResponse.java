/*
 * Gson-mapped envelope holding a message and a nested CommitUserNameData. Like that class, its
 * equality, hashing and printing all go through one fieldValues array, here message then data.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CommitUserNameResponse {
    @SerializedName("data")
    public CommitUserNameData data;
    @SerializedName("message")
    public String message;

    private Object[] fieldValues() {
        return new Object[]{this.message, this.data};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitUserNameResponse)) {
            return false;
        }
        // Compares message and data as a pair, so two replies with equal messages but different
        // data are not equal.
        return FormatUtils.arrayEquals(((CommitUserNameResponse) obj).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format2("CommitUserNameResponse:%s,%s", fieldValues());
    }
}
