/*
 * Gson model of a text and color string pair, both starting as empty strings instead of null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Title {
    /**
     * Gson builds this class through its no-argument constructor, so keys missing from the JSON
     * keep the empty-string defaults.
     */
    @SerializedName("text")
    public String text = "";
    @SerializedName("color")
    public String color = "";

    private Object[] fieldValues() {
        Object[] objArr = new Object[2];
        objArr[0] = this.text;
        objArr[1] = this.color;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Title)) {
            return false;
        }
        return FormatUtils.arrayEquals(((Title) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Title:%s,%s", fieldValues());
    }
}
