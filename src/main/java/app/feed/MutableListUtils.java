package app.feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Builds lists from their items (each a new ArrayList, so callers may keep or change it), and the
 * overflow errors that counting loops raise.
 */
public class MutableListUtils {
    MutableListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> of(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> ofMutable(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toList(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> fromArray(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> create(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> createList(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toMutableList(T... items) {
        return listOf(items);
    }

    /** The valid positions of the collection, 0 to size - 1. */
    public static IntRange indices(Collection<?> collection) {
        return new IntRange(0, collection.size() - 1);
    }

    /** A map of the pairs in their order; a later pair with the same key wins. */
    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void checkIndexOverflow() {
        throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
