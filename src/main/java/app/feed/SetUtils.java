package app.feed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Builds a set (mutable, in the given order) from an array. */
public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> of(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    public static <T> Set<T> toSet(T[] elements) {
        return of(elements);
    }

    public static <T> Set<T> setOf(T[] elements) {
        return of(elements);
    }
}
