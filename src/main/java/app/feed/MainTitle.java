/*
 * Gson model grouping a default, success and fail Title; each slot is itself a Title with text and
 * color.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MainTitle {
    @SerializedName("default_title")
    public Title defaultTitle;
    @SerializedName("success_title")
    public Title successTitle;
    @SerializedName("fail_title")
    public Title failTitle;

    /**
     * Hashes nest: each Title's hashCode feeds this one, so changing any title's color changes the
     * MainTitle hash. With all three null the hash is 31^3 = 29791.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[3];
        objArr[0] = this.defaultTitle;
        objArr[1] = this.successTitle;
        objArr[2] = this.failTitle;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainTitle)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MainTitle) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MainTitle:%s,%s,%s", fieldValues());
    }
}
