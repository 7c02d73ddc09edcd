/*
 * Immutable pair of a SpannableDescription and a RichTextChain, with equals, hashCode and toString
 * driven by one array of the two fields.
 */
package app.feed;

import java.util.Objects;

public final class OriginalTransData {

    public final SpannableDescription description;

    public final RichTextChain body;

    public OriginalTransData(SpannableDescription description, RichTextChain body) {
        this.description = description;
        this.body = body;
    }

    private Object[] values() {
        // Equality and hashing delegate to the two referenced objects, so they are only as stable
        // as those objects' own equals and hashCode.
        return new Object[]{description, body};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OriginalTransData)) {
            return false;
        } else {
            OriginalTransData originalTransData = (OriginalTransData) other;
            return StringFormatter.arrayEquals(originalTransData.values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("OriginalTransData:%s,%s", this.values());
    }
}
