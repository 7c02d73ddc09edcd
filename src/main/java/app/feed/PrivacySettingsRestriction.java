/*
 * Gson model of privacy setting restrictions, split into account-level and video-level maps from
 * setting key to restriction item. Both maps start null and stay null when the JSON lacks them, so
 * a reader gets null for an absent map.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public final class PrivacySettingsRestriction implements Serializable {

    /**
     * Companion marker carrying no state.
     */
    public static final PrivacySettingsCompanionMarker Companion = new PrivacySettingsCompanionMarker((byte) 0);

    @SerializedName("account")
    public final Map<String, PrivacySettingsRestrictionItem> account = null;

    @SerializedName("video")
    public final Map<String, PrivacySettingsRestrictionItem> video = null;

    /**
     * Both maps feed equals, hashCode and toString, so two restrictions with null maps compare
     * equal.
     */
    private Object[] fieldValues() {
        return new Object[]{this.account, this.video};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacySettingsRestriction)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PrivacySettingsRestriction) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PrivacySettingsRestriction:%s,%s", fieldValues());
    }
}
