/*
 * Gson response model with a privacy restriction object and a map of privacy setting names to
 * integer values; equals, hashCode and toString share one two-element fieldValues array.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;
import java.util.Objects;

public final class PaPromptResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "privacy_restriction")
    public final PrivacySettingsRestriction privacyRestriction = null;

    @com.google.gson.annotations.SerializedName(value = "privacy_settings")
    public final Map<String, Integer> privacySettings = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PaPromptResponse) {
            PaPromptResponse that = (PaPromptResponse) other;
            return FormatUtils.arrayEquals(that.fieldValues(), this.fieldValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("PaPromptResponse:%s,%s", fieldValues());
    }

    private Object[] fieldValues() {
        return new Object[] { privacyRestriction, privacySettings };
    }
}
