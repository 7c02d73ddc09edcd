/*
 * Gson model for a dialog with title, description, a list of AgeConfirmOption entries and a style
 * number. Like AgeConfirmOption, it builds equals, hashCode and toString from one ordered field
 * array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class DialogModel implements Serializable {
    /**
     * Null unless the JSON supplies the key, since Gson writes the field by reflection; readers
     * must handle null.
     */
    @SerializedName(value = "description")
    public final String description = null;

    @SerializedName(value = "title")
    public final String title = null;

    /**
     * Null when the JSON has no options key, not an empty list.
     */
    @SerializedName(value = "options")
    public final List<AgeConfirmOption> options = null;

    @SerializedName(value = "style_type")
    public final int styleType;

    /**
     * -1 marks a style_type absent from the JSON, because Gson calls this constructor before
     * filling fields.
     */
    public DialogModel() {
        styleType = -1;
    }

    private Object[] fieldValues() {
        return new Object[]{description, title, options, styleType};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialogModel)) return false;
        Object[] thatFields = ((DialogModel) o).fieldValues();
        Object[] thisFields = fieldValues();
        return FormatUtils.arrayEquals(thatFields, thisFields);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2(
                "DialogModel:%s,%s,%s,%s", fieldValues()
        );
    }
}
