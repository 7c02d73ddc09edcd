/*
 * Immutable pair of the enter_from and session_id values, read and written by Gson under those
 * keys. Equality, hashing and text all come from one two-slot array, so the three agree field for
 * field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AdditionalParams {
    @SerializedName("enter_from")
    public final String enterFrom;
    @SerializedName("session_id")
    public final String sessionId;

    public AdditionalParams(String str, String str2) {
        this.enterFrom = str;
        this.sessionId = str2;
    }

    /**
     * Slot order fixes the hash: with both fields null, Objects.hash gives 31*(31*1+0)+0 = 961.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[2];
        objArr[0] = this.enterFrom;
        objArr[1] = this.sessionId;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AdditionalParams) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AdditionalParams:%s,%s", fieldValues());
    }
}
