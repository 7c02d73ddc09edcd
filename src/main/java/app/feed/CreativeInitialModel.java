/*
 * Gson model of the creative initial payload, holding the template music entry read from the
 * "cap_cut_template_music" key. Equality, hashing and toString use that single field through
 * getValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CreativeInitialModel {
    /**
     * Gson leaves this null when the JSON lacks the key, so callers must check it before reading
     * templateId.
     */
    @SerializedName("cap_cut_template_music")
    public TemplateMusicInfo capCutTemplateMusic;

    private final Object[] getValues() {
        return new Object[]{this.capCutTemplateMusic};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeInitialModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CreativeInitialModel) obj).getValues(), getValues());
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("CreativeInitialModel:%s", getValues());
    }
}
