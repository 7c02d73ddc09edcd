package app.feed;

/** Whether an array holds a value. */
public final class ArrayContains {
    private ArrayContains() {
    }

    public static <T> boolean contains(T[] array, T value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean contains(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static <T> java.util.List<T> asList(T[] array) {
        return ArrayUtils.asList(array);
    }
}
