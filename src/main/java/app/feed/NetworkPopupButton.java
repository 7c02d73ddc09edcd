/*
 * Gson model of a popup button: text, bold and highlight flags and an action, compared and hashed
 * by value over those four fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NetworkPopupButton {
    @SerializedName("action")
    public final NetworkUniversalPopupAction action;
    @SerializedName("is_bold")
    public final boolean bold;
    @SerializedName("is_highlight")
    public final boolean highlight;
    @SerializedName("text")
    public final String text;

    /**
     * Values that remain where the JSON omits a key: empty text, both flags false and a fresh
     * default action.
     */
    public NetworkPopupButton() {
        NetworkUniversalPopupAction defaultAction = new NetworkUniversalPopupAction();
        this.text = "";
        this.bold = false;
        this.highlight = false;
        this.action = defaultAction;
    }

    /**
     * Gives equals, hashCode and toString the same fields in the same order, so the three stay
     * consistent when a field is added here.
     */
    private Object[] getValues() {
        return new Object[]{this.text, Boolean.valueOf(this.bold), Boolean.valueOf(this.highlight), this.action};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPopupButton)) {
            return false;
        }
        return StringFormatter.arrayEquals(((NetworkPopupButton) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // The array spreads into the varargs, so this matches Arrays.hashCode over the four
        // values.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("NetworkUniversalPopupButton:%s,%s,%s,%s", getValues());
    }
}
