/*
 * Gson model for one option of an age-confirmation dialog, holding its label, link and an action
 * code. Equality, hashing and text output all read the same three-field array, so a field added
 * there joins all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class AgeConfirmOption implements Serializable {
    @SerializedName(value = "option_content")
    public final String content;

    @SerializedName(value = "option_url")
    public final String url;

    /**
     * Holds an integer action code; the constructor seeds it from PopupActionType.DISMISS.
     */
    @SerializedName(value = "option_type")
    public final int type;

    /**
     * Gson uses this no-argument constructor, so JSON lacking these keys leaves empty content, a
     * null url and the DISMISS code.
     */
    public AgeConfirmOption() {
        int dismissType = PopupActionType.DISMISS.code;
        content = "";
        url = null;
        type = dismissType;
    }

    /**
     * The order here is shared by equals, hashCode and toString.
     */
    private Object[] fieldValues() {
        return new Object[]{content, url, type};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgeConfirmOption)) return false;
        Object[] thatFields = ((AgeConfirmOption) o).fieldValues();
        Object[] thisFields = fieldValues();
        return FormatUtils.arrayEquals(thatFields, thisFields);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AgeConfirmOption:%s,%s,%s", fieldValues());
    }
}
