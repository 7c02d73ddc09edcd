/*
 * Gson-mapped text with a color string and an int size. equals, hashCode and toString share the
 * three-element array from getFields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TextContent {
    @SerializedName("text")
    public String text;
    @SerializedName("color")
    public String color;
    @SerializedName("size")
    public int size;
    
    public TextContent() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextContent)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextContent) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("Content:%s,%s,%s", fields);
    }
    
    /**
     * Size is boxed so it compares by value; e.g. text "Go", color "#fff", size 14 prints with the
     * Content: label followed by those three values.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[3];
        objArr[0] = this.text;
        objArr[1] = this.color;
        objArr[2] = Integer.valueOf(this.size);
        return objArr;
    }
}
