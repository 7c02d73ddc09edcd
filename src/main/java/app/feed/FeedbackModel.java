/*
 * Gson model wrapping an optional DialogModel with a business string. Both fields stay null unless
 * present in the JSON, and value methods compare both.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class FeedbackModel implements Serializable {
    @SerializedName(value = "dialog")
    public final DialogModel dialog = null;

    @SerializedName(value = "business")
    public final String business = null;

    /**
     * The dialog comparison relies on DialogModel's own equals.
     */
    private Object[] fieldValues() {
        return new Object[]{dialog, business};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackModel)) return false;
        Object[] thatFields = ((FeedbackModel) o).fieldValues();
        Object[] thisFields = fieldValues();
        return FormatUtils.arrayEquals(thatFields, thisFields);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("FeedbackModel:%s,%s", fieldValues());
    }
}
