package app.feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Array helpers: lookups, copies into collections, joining. Null-safe where callers pass null. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> boolean contains(T[] array, T value) {
        return indexOf(array, value) >= 0;
    }

    public static boolean contains(int[] array, int value) {
        if (array != null) {
            for (int v : array) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> int indexOf(T[] array, T value) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (Objects.equals(array[i], value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <T> T lastOf(T[] array) {
        if (array == null || array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    /** The element at the index, or null when the index is outside the array. */
    public static <T> T getElement(T[] array, int index) {
        return array != null && index >= 0 && index < array.length ? array[index] : null;
    }

    public static Integer firstOrNull(int[] array) {
        return array == null || array.length == 0 ? null : array[0];
    }

    public static Integer firstValue(int[] array) {
        return firstOrNull(array);
    }

    /** A new modifiable list of the elements; empty for null. */
    public static <T> List<T> asList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> List<T> toList(T[] array) {
        return asList(array);
    }

    public static <T> List<T> asMutableList(T[] array) {
        return asList(array);
    }

    /** The elements that are not null, in order. */
    public static <T> List<T> nonNull(T[] array) {
        List<T> result = new ArrayList<>();
        if (array != null) {
            for (T t : array) {
                if (t != null) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    public static <T> HashSet<T> toHashSet(T[] array) {
        HashSet<T> set = new HashSet<>();
        if (array != null) {
            Collections.addAll(set, array);
        }
        return set;
    }

    public static <T> Set<T> asSet(T[] array) {
        Set<T> set = new LinkedHashSet<>();
        if (array != null) {
            Collections.addAll(set, array);
        }
        return set;
    }

    /**
     * Joins the elements as Kotlin's joinToString does, with its default-argument mask: bits 2,
     * 4, 8, 16, 32 and 64 leave prefix, postfix, limit, truncated and transform at their defaults.
     */
    public static String joinWithSeparator(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                           CharSequence postfix, int limit, CharSequence truncated,
                                           Function1<Object, ? extends CharSequence> transform, int mask) {
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        if (items != null) {
            Iterator<?> it = items.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (++count > 1) {
                    sb.append(separator);
                }
                if (limit >= 0 && count > limit) {
                    sb.append(truncated);
                    break;
                }
                sb.append(transform != null ? transform.invoke(item) : String.valueOf(item));
            }
        }
        return sb.append(postfix).toString();
    }

    public static String joinWithSeparator(Object[] items, CharSequence separator, CharSequence prefix,
                                           CharSequence postfix, int limit, CharSequence truncated,
                                           Function1<Object, ? extends CharSequence> transform, int mask) {
        return joinWithSeparator(items == null ? null : Arrays.asList(items), separator, prefix, postfix, limit,
                truncated, transform, mask);
    }
}
