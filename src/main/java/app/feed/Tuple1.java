/*
 * Immutable one-value holder whose equality, hash and text all come from the same one-element
 * array.
 */
package app.feed;

import java.util.Objects;

public final class Tuple1<A> {
    public final A value;

    public Tuple1(A _1) {
        value = _1;
    }

    private Object[] values() {
        return new Object[] { this.value };
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when obj is any Tuple1 whose value array matches under FormatUtils.arrayEquals;
        // type arguments are not checked.
        return this == obj || (obj instanceof Tuple1 && FormatUtils.arrayEquals(((Tuple1)obj).values(), this.values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Tuple1:%s", this.values());
    }

}
