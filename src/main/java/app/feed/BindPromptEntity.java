/*
 * Gson model for a bind prompt: group id, title, description, button list, skippable flag and an
 * optional frequency-control block. equals, hashCode and toString all read one shared field array.
 * A field added to the class takes part in equality only once it is also added to that array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class BindPromptEntity {
    @SerializedName("buttons")
    public final List<BindPromptButtonEntity> buttons;
    @SerializedName("description_string")
    public final String descriptionString;
    @SerializedName("frequency_control")
    public final BindPromptFrequencyControlEntity frequencyControl;
    @SerializedName("group_id")
    public final int groupId;
    @SerializedName("is_skippable")
    public final boolean skippable;
    @SerializedName("title_string")
    public final String titleString;

    /**
     * These defaults survive when a key is missing: group 0, empty strings, the shared EmptyList
     * and no frequency control, so readers must allow frequencyControl to be null.
     */
    public BindPromptEntity() {
        this.groupId = 0;
        this.titleString = "";
        this.descriptionString = "";
        this.buttons = EmptyList.INSTANCE;
        this.skippable = false;
        this.frequencyControl = null;
    }

    private Object[] getFields() {
        // Primitives are boxed so that arrayEquals and Objects.hash treat them like the other
        // elements; two entities with groupId 5 compare equal as Integer values.
        return new Object[]{Integer.valueOf(this.groupId), this.titleString, this.descriptionString, this.buttons, Boolean.valueOf(this.skippable), this.frequencyControl};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BindPromptEntity) {
            return FormatUtils.arrayEquals(((BindPromptEntity) obj).getFields(), getFields());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        // The six %s placeholders line up with the six array slots.
        return FormatUtils.format2("BindPromptEntity:%s,%s,%s,%s,%s,%s", getFields());
    }
}
