/*
 * Six int limits for profile recommendation cards, read from JSON under the serialized names on
 * each field. One group of three is for plain cards and one for auth cards. Equality, hashing and
 * text form compare the six values position by position through values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ProfileRecUserConfig {
    @SerializedName(value = "auth_card_hide_days")
    public final int authCardHideDays;
    @SerializedName(value = "auth_card_max_delete_count")
    public final int authCardMaxDeleteCount;
    @SerializedName(value = "auth_card_max_show_count")
    public final int authCardMaxShowCount;
    @SerializedName(value = "hide_days")
    public final int hideDays;
    @SerializedName(value = "max_delete_count")
    public final int maxDeleteCount;
    @SerializedName(value = "max_show_count")
    public final int maxShowCount;

    /**
     * Gson builds the object with this no-argument constructor and then overwrites only the fields
     * present in the JSON. Keys that are absent keep these defaults: 3, 1 and 14 for the plain
     * set, and 10, 14 and 3 for the auth set.
     */
    public ProfileRecUserConfig() {
        this.maxShowCount = 3;
        this.maxDeleteCount = 1;
        this.hideDays = 14;
        this.authCardMaxShowCount =10;
        this.authCardHideDays = 14;
        this.authCardMaxDeleteCount = 3;
    }

    private Object[] values() {
        // This order differs from declaration order. That is harmless because both sides of every
        // comparison are built here.
        return new Object[]{
            Integer.valueOf(this.maxShowCount),
            Integer.valueOf(this.maxDeleteCount),
            Integer.valueOf(this.hideDays),
            Integer.valueOf(this.authCardMaxShowCount),
            Integer.valueOf(this.authCardHideDays),
            Integer.valueOf(this.authCardMaxDeleteCount)
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProfileRecUserConfig) {
            return FormatUtils.arrayEquals(((ProfileRecUserConfig) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ProfileRecommendSetting$ProfileRecUserConfig:%s,%s,%s,%s,%s,%s", values());
    }
}
