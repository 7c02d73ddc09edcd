/*
 * Gson-mapped link embedded in text: display text, URL and a nullable type code. Fields are final
 * but Gson sets them by reflection after calling the no-arg constructor. Any key missing from the
 * JSON therefore keeps the default set there.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class InlineLink implements Serializable {

    @SerializedName("link_type")
    public final Integer linkType;

    @SerializedName("text")
    public final String text;

    @SerializedName("url")
    public final String url;

    /**
     * Defaults: empty text and URL, and a null linkType meaning no type given.
     */
    public InlineLink() {
        text = "";
        url = "";
        linkType = null;
    }

    /**
     * Order text, url, linkType drives equality, hash and the three %s slots of toString.
     */
    private Object[] getFieldValues() {
        return new Object[]{text, url, linkType};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InlineLink)) return false;
        return FormatUtils.arrayEquals(((InlineLink) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("InlineLink:%s,%s,%s", getFieldValues());
    }
}
