package common;

import java.util.Objects;

/** A two-part map key, equal when both parts are equal. */
public final class ListenerKey<A, B> {
    public final A first;

    public final B second;

    public ListenerKey(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListenerKey)) {
            return false;
        }
        ListenerKey<?, ?> key = (ListenerKey<?, ?>) other;
        return Objects.equals(first, key.first) && Objects.equals(second, key.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
