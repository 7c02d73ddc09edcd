/*
 * Gson-mapped text with a list of inline links. Value equality covers the text and the list as a
 * whole. Final fields are filled by Gson after the no-arg constructor, so missing keys keep their
 * defaults.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class TextWithInlineLinks implements Serializable {

    @SerializedName("text")
    public final String text;

    @SerializedName("links")
    public final List<InlineLink> links;

    /**
     * Defaults to empty text and the shared EmptyList.INSTANCE rather than null.
     */
    public TextWithInlineLinks() {
        this("", EmptyList.INSTANCE);
    }

    public TextWithInlineLinks(String text, List<InlineLink> links) {
        this.text = text;
        this.links = links;
    }

    /**
     * Order text, links matches the two %s slots. toString labels it "TextWithInlineLink".
     */
    private Object[] getFieldValues() {
        return new Object[]{text, links};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextWithInlineLinks)) return false;
        return FormatUtils.arrayEquals(((TextWithInlineLinks) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TextWithInlineLink:%s,%s", getFieldValues());
    }
}
