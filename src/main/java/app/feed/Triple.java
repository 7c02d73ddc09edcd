package app.feed;

import java.util.Objects;

/**
 * Three values kept together; equal when all three are equal.
 */
public final class Triple<A, B, C> {
    public final A firstTime;
    public final B secondTime;
    public final C third;

    public Triple(A first, B second, C third) {
        this.firstTime = first;
        this.secondTime = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> t = (Triple<?, ?, ?>) o;
        return Objects.equals(firstTime, t.firstTime) && Objects.equals(secondTime, t.secondTime) && Objects.equals(third, t.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstTime, secondTime, third);
    }

    @Override
    public String toString() {
        return "(" + firstTime + ", " + secondTime + ", " + third + ")";
    }
}
