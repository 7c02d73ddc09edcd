/*
 * Gson-mapped record with one int field, is_commerce_user, whose equality, hashing and text form
 * all come from the values() array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FeedCacheCommerceData {
    @SerializedName("is_commerce_user")
    public final int isCommerceUser;

    /**
     * The byte argument is ignored, and this constructor always sets isCommerceUser to 0.
     */
    public FeedCacheCommerceData(byte unused) {
        isCommerceUser = 0;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof FeedCacheCommerceData && FormatUtils.arrayEquals(((FeedCacheCommerceData) o).values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash spreads the array, so the hash follows the field's value.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return (FormatUtils.format2("FeedCacheCommerceData:%s", values()));
    }

    private Object[] values() {
        return new Object[]{isCommerceUser};
    }
}
