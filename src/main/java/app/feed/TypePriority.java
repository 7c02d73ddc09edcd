package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * The scenes an in-app push stays away from, by priority: a push of the highest priority avoids none.
 */
public final class TypePriority {
    private TypePriority() {
    }

    public static List<Integer> highest() {
        return Collections.emptyList();
    }
}
