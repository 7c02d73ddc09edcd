/*
 * Gson-mapped dialog description. Only jsSource, popupType and round carry explicit keys; Gson
 * matches the other fields by their own names. equals, hashCode and toString use the eight-element
 * array from getFields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DynamicDialogInfo {
    @SerializedName("js_source")
    public String jsSource;
    @SerializedName("popup_type")
    public String popupType;
    public String subtitle;
    public String buttonText;
    public String imageUrl;
    public int width;
    public Integer imageWidth;
    @SerializedName("round")
    public String round;
    public Integer duration;
    
    public DynamicDialogInfo() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicDialogInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DynamicDialogInfo) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("DynamicDialog:%s,%s,%s,%s,%s,%s,%s,%s", fields);
    }
    
    /**
     * imageWidth is not in this array, so two instances differing only in it are equal and hash
     * alike. width is boxed while duration is passed as its Integer, null included.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[8];
        objArr[0] = this.popupType;
        objArr[1] = this.round;
        objArr[2] = this.jsSource;
        objArr[3] = this.subtitle;
        objArr[4] = Integer.valueOf(this.width);
        objArr[5] = this.imageUrl;
        objArr[6] = this.duration;
        objArr[7] = this.buttonText;
        return objArr;
    }
}
