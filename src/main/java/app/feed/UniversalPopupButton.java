/*
 * Serializable popup button model read by Gson: text, action, highlight flag and an int position
 * that PopupButtonPositionComparator sorts on, with value equality over all four fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class UniversalPopupButton implements Serializable {
    @SerializedName("action")
    public final UniversalPopupAction action;
    @SerializedName("is_highlighted")
    public final boolean highlighted;
    @SerializedName("position")
    public final int position;
    @SerializedName("text")
    public final String text;

    public UniversalPopupButton() {
        // Defaults: empty text, a default-built action, not highlighted and position 0.
        this("", new UniversalPopupAction(null, null, null, null, 0, null, null, false, null, null, 2047), false, 0);
    }

    public UniversalPopupButton(String text, UniversalPopupAction universalPopupAction, boolean highlighted, int position) {
        this.text = text;
        // The action reference is stored as passed, not copied.
        this.action = universalPopupAction;
        this.highlighted = highlighted;
        this.position = position;
    }

    private Object[] getValues() {
        // Field order differs from NetworkPopupButton's, with the action second; toString prints
        // the values in this order.
        return new Object[]{this.text, this.action, Boolean.valueOf(this.highlighted), Integer.valueOf(this.position)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UniversalPopupButton)) {
            return false;
        }
        return StringFormatter.arrayEquals(((UniversalPopupButton) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("UniversalPopupButton:%s,%s,%s,%s", getValues());
    }
}
