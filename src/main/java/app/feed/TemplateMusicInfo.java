/*
 * Gson model for the template music entry, carrying the id read from "template_id". Equality,
 * hashing and toString all use that id through getValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TemplateMusicInfo {
    /**
     * Null when the JSON omits the key.
     */
    @SerializedName("template_id")
    public String templateId;

    private final Object[] getValues() {
        return new Object[]{this.templateId};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateMusicInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TemplateMusicInfo) obj).getValues(), getValues());
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("TemplateMusicInfo:%s", getValues());
    }
}
