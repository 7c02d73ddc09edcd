/*
 * Gson-mapped click settings read from keys such as open_type, jump_link and js_source. equals,
 * hashCode and toString share the six-element array from getFields. The two ints in it are boxed,
 * so they compare and hash by value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ClickConfig {
    @SerializedName("open_type")
    public int openType;
    @SerializedName("jump_link")
    public String jumpLink;
    @SerializedName("js_source")
    public String jsSource;
    @SerializedName("level")
    public String level;
    @SerializedName("height")
    public int height;
    @SerializedName("type")
    public String type;
    
    public ClickConfig() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ClickConfig) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("ClickConfig:%s,%s,%s,%s,%s,%s", fields);
    }
    
    /**
     * This order sets the order of values in toString. Keep the six %s placeholders in step with
     * the array length.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[6];
        objArr[0] = Integer.valueOf(this.openType);
        objArr[1] = this.jumpLink;
        objArr[2] = this.jsSource;
        objArr[3] = this.level;
        objArr[4] = Integer.valueOf(this.height);
        objArr[5] = this.type;
        return objArr;
    }
}
