/*
 * Value holder for a translated description: language, text and text extras, with equals, hashCode
 * and toString driven by one array of the three fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;
import java.util.Objects;

public final class DescriptionTranslationData {

    public String language;

    public CharSequence text;

    public List<? extends TextExtraStruct> extras;

    public DescriptionTranslationData(String language, CharSequence text, List<? extends TextExtraStruct> extras) {
        this.language = language;
        this.text = text;
        this.extras = extras;
    }

    /**
     * Field order is shared by equals, hashCode and toString; since the fields are mutable,
     * changing one alters the hash of an instance already stored in a hash-based collection.
     */
    private Object[] values() {
        return new Object[]{language, text, extras};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DescriptionTranslationData)) {
            return false;
        } else {
            DescriptionTranslationData descriptionTranslationData = (DescriptionTranslationData) other;
            return StringFormatter.arrayEquals(descriptionTranslationData.values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DescriptionTranslationData:%s,%s,%s", this.values());
    }
}
