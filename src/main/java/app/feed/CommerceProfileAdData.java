/*
 * Gson model of profile ad settings: a version number plus load-more and open lengths. equals,
 * hashCode and toString all go through one three-value array, so they agree on which fields count.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CommerceProfileAdData {
    @SerializedName("loadmore_len_android")
    public final int loadMoreLen;
    @SerializedName("open_len_android")
    public final int openLen;
    @SerializedName("profile_ad_version")
    public final int profileAdVersion;

    /**
     * The byte argument only picks this constructor. The defaults are version 0 and both lengths
     * 12. The fields are final, so other values can come only from Gson filling them by
     * reflection.
     */
    public CommerceProfileAdData(byte marker) {
        this.profileAdVersion = 0;
        this.loadMoreLen = 12;
        this.openLen = 12;
    }

    private Object[] toArray() {
        // Order is version, load-more length, open length. toString passes the values in this same
        // order.
        Object[] varargs = {profileAdVersion, loadMoreLen, openLen};
        return varargs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommerceProfileAdData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CommerceProfileAdData) o).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash is taken over its three
        // elements, not over the array object.
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("CommerceProfileAdData:%s,%s,%s", toArray());
    }
}
