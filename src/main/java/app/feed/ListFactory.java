package app.feed;

import java.util.ArrayList;

/**
 * The list builders of MutableListUtils under the names more callers use.
 */
public final class ListFactory extends MutableListUtils {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> newMutableList(T... items) {
        return listOf(items);
    }

    public static ArrayList<String> createStringList(String... items) {
        return listOf(items);
    }

    public static void throwOverflow() {
        throwIndexOverflow();
    }
}
