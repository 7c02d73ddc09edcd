/*
 * Immutable pair; equals, hashCode and toString each work on the array {first, second}, so the
 * order of the two values matters.
 */
package app.feed;

import java.util.Objects;

public final class Tuple2<A, B> {
    public final A first;
    public final B second;

    public Tuple2(A a, B b) {
        first = a;
        second = b;
    }

    private Object[] values() {
        return new Object[] { this.first, this.second };
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Tuple2 && FormatUtils.arrayEquals(((Tuple2)obj).values(), this.values()));
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, giving Arrays.hashCode of {first,
        // second}; null members are allowed.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Tuple2:%s,%s", this.values());
    }
}
