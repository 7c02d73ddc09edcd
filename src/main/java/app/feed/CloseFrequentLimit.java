/*
 * Gson-mapped limit of three ints read from days_window, max_close and days_no_show. Equality,
 * hashing and the CloseFrequentLimit:a,b,c string all come from the boxed array built by
 * getFields. Missing JSON keys leave fields at 0, so an empty JSON object equals a freshly
 * constructed instance.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CloseFrequentLimit {
    @SerializedName("days_window")
    public int daysWindow;
    @SerializedName("max_close")
    public int maxClose;
    @SerializedName("days_no_show")
    public int daysNoShow;
    
    public CloseFrequentLimit() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseFrequentLimit)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CloseFrequentLimit) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("CloseFrequentLimit:%s,%s,%s", fields);
    }
    
    /**
     * Boxed in declaration order; e.g. 7, 3, 2 prints as CloseFrequentLimit:7,3,2.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(this.daysWindow);
        objArr[1] = Integer.valueOf(this.maxClose);
        objArr[2] = Integer.valueOf(this.daysNoShow);
        return objArr;
    }
}
