/*
 * Gson model of a method and path pair; equals, hashCode and toString share a two-slot array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PathSchema {
    @SerializedName("method")
    public String method;
    @SerializedName("path")
    public String path;

    /**
     * Strings hash by content, so two schemas with equal method and path hash alike; both null
     * gives 961.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[2];
        objArr[0] = this.method;
        objArr[1] = this.path;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathSchema)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PathSchema) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PathSchema:%s,%s", fieldValues());
    }
}
