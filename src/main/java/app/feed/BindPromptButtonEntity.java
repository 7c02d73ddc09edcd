/*
 * Gson model for one bind-prompt button, mapping four snake_case JSON keys onto string fields.
 * equals, hashCode and toString all read the same field array, so the three agree on which fields
 * count and in what order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BindPromptButtonEntity {
    @SerializedName("action_type")
    public final String actionType;
    @SerializedName("btn_string")
    public final String btnString;
    @SerializedName("style_type")
    public final String styleType;
    @SerializedName("text_type")
    public final String textType;

    /**
     * Gson builds the object through this constructor and then sets fields by reflection, so a key
     * absent from the JSON keeps its empty-string default.
     */
    public BindPromptButtonEntity() {
        this.btnString = "";
        this.actionType = "";
        this.styleType = "";
        this.textType = "";
    }

    /**
     * A fresh array is built on each call, and position matters: equals compares element by
     * element, and toString fills the four %s in this order.
     */
    private Object[] getFields() {
        return new Object[]{this.btnString, this.actionType, this.styleType, this.textType};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BindPromptButtonEntity) {
            return FormatUtils.arrayEquals(((BindPromptButtonEntity) obj).getFields(), getFields());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BindPromptButtonEntity:%s,%s,%s,%s", getFields());
    }
}
