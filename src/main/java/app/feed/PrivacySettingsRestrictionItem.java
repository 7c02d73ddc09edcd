/*
 * Gson model describing how one privacy setting is restricted: display type, resource type,
 * allowed options, tips type and default value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class PrivacySettingsRestrictionItem implements Serializable {
    @SerializedName("show_type")
    public final int showType;

    @SerializedName("res_type")
    public final int resType;

    @SerializedName("values")
    public final List<PrivacySettingsRestrictionOption> values;

    @SerializedName("tips_type")
    public final int tipsType;

    @SerializedName("default_value")
    public final int defaultValue;

    /**
     * These values remain for absent JSON keys: zeros for the type fields, null for values, and 2
     * for default_value, so a missing default reads as 2 rather than 0.
     */
    public PrivacySettingsRestrictionItem() {
        this.showType = 0;
        this.resType = 0;
        this.values = null;
        this.tipsType = 0;
        this.defaultValue = 2;
    }

    /**
     * The ints are boxed into the shared array used by equals, hashCode and toString; a field left
     * out here would be ignored by all three.
     */
    private Object[] fieldValues() {
        return new Object[]{Integer.valueOf(this.showType), Integer.valueOf(this.resType), this.values, Integer.valueOf(this.tipsType), Integer.valueOf(this.defaultValue)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacySettingsRestrictionItem)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PrivacySettingsRestrictionItem) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PrivacySettingsRestrictionItem:%s,%s,%s,%s,%s", fieldValues());
    }
}
