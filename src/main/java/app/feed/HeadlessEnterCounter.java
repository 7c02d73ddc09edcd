package app.feed;

import java.util.HashMap;
import java.util.Map;

/** How many times each headless page (by page path) has been entered in this process. */
public final class HeadlessEnterCounter {
    public static final Map<String, Integer> counts = new HashMap<>();

    private HeadlessEnterCounter() {
    }
}
