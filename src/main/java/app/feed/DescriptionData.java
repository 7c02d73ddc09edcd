/*
 * Value holder pairing an Aweme with its description text, extra text and expanded flag; equality,
 * hashing and toString all go through one array of the four fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Objects;

public final class DescriptionData {

    public final Aweme aweme;

    public final String text;

    public final String extraText;

    public final boolean expanded;

    public DescriptionData(Aweme aweme, String text, String extraText, boolean expanded) {
        this.aweme = aweme;
        this.text = text;
        this.extraText = extraText;
        this.expanded = expanded;
    }

    /**
     * The field order here is shared by equals, hashCode and the toString format, so a new field
     * must be added here to take part in all three.
     */
    private Object[] values() {
        return new Object[]{aweme, text, extraText, expanded};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DescriptionData)) {
            return false;
        } else {
            DescriptionData descriptionData = (DescriptionData) other;
            return StringFormatter.arrayEquals(descriptionData.values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DescriptionData:%s,%s,%s,%s", this.values());
    }
}
