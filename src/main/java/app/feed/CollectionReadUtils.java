package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Reads and combines collections. first, pickElement and the first/last forms that end in OrNull,
 * Item or getItem give null for an empty list or a missing position; firstOf and last throw
 * instead. Every list result is a new list.
 */
public class CollectionReadUtils {
    CollectionReadUtils() {
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> snapshot(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> pick(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> ordered(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return new ArrayList<>(toSet(items));
    }

    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() >= count) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> limit(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    /** A new list of the items after the first count ones (all of them for count 0 or less). */
    public static <T> List<T> trim(List<? extends T> items, int count) {
        return new ArrayList<>(items.subList(Math.min(Math.max(count, 0), items.size()), items.size()));
    }

    public static <T> List<T> concat(Iterable<? extends T> first, Iterable<? extends T> second) {
        List<T> list = toList(first);
        for (T item : second) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        return concat(first, second);
    }

    public static <T> List<T> plus(Iterable<? extends T> items, T item) {
        List<T> list = toList(items);
        list.add(item);
        return list;
    }

    public static <T> List<T> merge(Iterable<? extends T> first, Iterable<? extends T> second) {
        return concat(first, second);
    }

    public static <T> List<T> mergeLists(Iterable<? extends T> first, Iterable<? extends T> second) {
        return concat(first, second);
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** The non-null entries; none for a null list. */
    public static <T> List<T> nonNullItems(Iterable<? extends T> items) {
        return items == null ? new ArrayList<>() : filterNotNull(items);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        if (items instanceof Collection) {
            return ((Collection<?>) items).contains(element);
        }
        for (T item : items) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T first(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstOf(Iterable<? extends T> items) {
        Iterator<? extends T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T pickElement(Iterable<? extends T> items) {
        return first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T firstItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirst(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T last(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static <T> T lastOf(List<? extends T> list) {
        return last(list);
    }

    public static <T> T lastItem(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static <T> T getLast(List<? extends T> list) {
        return lastItem(list);
    }

    /** The label (the id) of the list's last item, or null when the list is empty. */
    public static String lastItemId(List<?> list) {
        Object last = lastItem(list);
        return last instanceof Labelled ? ((Labelled) last).getLabel() : null;
    }

    public static <T> T get(List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The item at that position in iteration order, or null. */
    public static <T> T getItem(Iterable<? extends T> items, int index) {
        int i = 0;
        for (T item : items) {
            if (i++ == index) {
                return item;
            }
        }
        return null;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = toList(items);
        Collections.sort(list, comparator);
        return list;
    }

    public static <T> List<T> sorted(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }

    public static <T> List<T> sort(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }

    public static void shuffle(List<?> list) {
        Collections.shuffle(list);
    }

    /**
     * Puts a play address list in random order before one address is picked from it, as the feed
     * cache writer does, so cache downloads spread over the hosts.
     */
    public static void normalize(List<?> list) {
        shuffle(list);
    }

    public static int sum(Iterable<? extends Number> numbers) {
        int sum = 0;
        for (Number number : numbers) {
            sum += number.intValue();
        }
        return sum;
    }

    public static int[] toIntArray(Collection<? extends Number> numbers) {
        int[] array = new int[numbers.size()];
        int i = 0;
        for (Number number : numbers) {
            array[i++] = number.intValue();
        }
        return array;
    }

    public static <T> Sequence<T> asSequence(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.asSequence((Iterable<T>) items);
    }

    /** The URLs joined with ", ". */
    public static String joinUrls(Iterable<?> urls) {
        return joinToString(urls, null, null, null, 0, null, null, 63);
    }

    /**
     * Joins the items as text: prefix, items (each through transform when given) split by
     * separator, postfix; past limit items (when not negative) the rest become truncated. Each set
     * bit of defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform) takes
     * that argument's default: ", ", "", "", no limit, "...", none.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        if ((defaults & 8) != 0) limit = -1;
        if ((defaults & 16) != 0) truncated = "...";
        if ((defaults & 32) != 0) transform = null;
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append(separator);
            }
            if (limit >= 0 && count > limit) {
                sb.append(truncated);
                break;
            }
            sb.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
        }
        return sb.append(postfix).toString();
    }

    /** Each entry reaches transform as a Pair(key, value), in the map's order. */
    public static String joinToString(Map<?, ?> map, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 transform, int defaults) {
        List<Pair<?, ?>> pairs = new ArrayList<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return joinToString(pairs, separator, prefix, postfix, limit, truncated, transform, defaults);
    }
}
