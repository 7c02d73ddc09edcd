/*
 * Holds a source type together with three mutable boolean flags, all false on creation. Equality,
 * hashing and the text form are all built from one four-element array of these values, so all
 * three read the same fields.
 */
package app.feed;

import java.util.Objects;

public final class AuthCardFrequency {
    public final SourceType source;
    public boolean contactFlag;
    public boolean facebookFlag;
    public boolean extraFlag;

    public AuthCardFrequency(SourceType source) {
        this.source = source;
        this.contactFlag = false;
        this.facebookFlag = false;
        this.extraFlag = false;
    }

    /**
     * Fixed order: source, contactFlag, facebookFlag, extraFlag; toString fills its four
     * placeholders in this order.
     */
    private Object[] toArray() {
        return new Object[]{source, contactFlag, facebookFlag, extraFlag};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthCardFrequency)) {
            return false;
        } else {
            AuthCardFrequency that = (AuthCardFrequency) other;
            Object[] otherValues = that.toArray();
            Object[] values = this.toArray();
            return StringFormatter.arrayEquals(otherValues, values);
        }
    }

    /**
     * Depends on the mutable flags, so the hash changes whenever a flag is set.
     */
    @Override
    public final int hashCode() {
        Object[] values = this.toArray();
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Object[] values = this.toArray();
        return StringFormatter.format2("AuthCardFreq:%s,%s,%s,%s", values);
    }
}
