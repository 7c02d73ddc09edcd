/*
 * Gson-mapped button with a background color string and a TextContent. equals, hashCode and
 * toString all work from the same two-element array. Two buttons are equal when both entries match
 * under FormatUtils.arrayEquals.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ButtonInfo {
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("content")
    public TextContent content;
    
    public ButtonInfo() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ButtonInfo) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("Button:%s,%s", fields);
    }
    
    /**
     * A field added here joins equals, hashCode and toString at once, and toString then needs
     * another %s.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[2];
        objArr[0] = this.backgroundColor;
        objArr[1] = this.content;
        return objArr;
    }
}
