/*
 * Keeps one process-wide list of strings that callers can append to and check for emptiness.
 */
package app.feed;

import java.util.ArrayList;

public final class PendingKeys {
    public static final ArrayList<String> items = new ArrayList<String>();

    public static void add(String item) {
        PendingKeys.items.add(item);
    }

    public static boolean hasItems() {
        return PendingKeys.items.size() > 0;
    }

}
