/*
 * Gson-mapped dynamic video settings: a scheme string and a list of channel names. Equality and
 * hash compare both values, with the list compared as a whole.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class DynamicVideoInfo implements Serializable {

    @SerializedName("gecko_channel")
    public List<String> geckoChannel;

    @SerializedName("lynx_scheme")
    public String lynxScheme;

    /**
     * Order lynxScheme, geckoChannel matches the two %s slots. toString labels the object
     * "DynamicVideo", not the class name.
     */
    private Object[] getFieldValues() {
        return new Object[]{lynxScheme, geckoChannel};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicVideoInfo)) return false;
        return FormatUtils.arrayEquals(((DynamicVideoInfo) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DynamicVideo:%s,%s", getFieldValues());
    }
}
