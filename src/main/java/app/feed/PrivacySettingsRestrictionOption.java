/*
 * Gson model of one selectable option of a restricted privacy setting: its value plus display and
 * resource types, all defaulting to 0 when absent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class PrivacySettingsRestrictionOption implements Serializable {
    @SerializedName("value")
    public final int value;

    @SerializedName("show_type")
    public final int showType;

    @SerializedName("res_type")
    public final int resType;

    public PrivacySettingsRestrictionOption() {
        this.value = 0;
        this.showType = 0;
        this.resType = 0;
    }

    /**
     * The three ints are boxed in declaration order; equals, hashCode and toString all read this
     * array, so a field left out here is ignored by all three.
     */
    private Object[] fieldValues() {
        return new Object[]{Integer.valueOf(this.value), Integer.valueOf(this.showType), Integer.valueOf(this.resType)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacySettingsRestrictionOption)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PrivacySettingsRestrictionOption) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PrivacySettingsRestrictionOption:%s,%s,%s", fieldValues());
    }
}
