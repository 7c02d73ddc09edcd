package app.feed;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * The state each edit page holds (a CoverState for the cover page), kept only while the page
 * itself is alive.
 */
public final class PageStates {
    private static final Map<EditPageHost, Object> states = new WeakHashMap<>();

    private PageStates() {
    }

    /** Replaces the page's state with what reducer builds from the current one (null at first). */
    public static synchronized void setState(EditPageHost host, Function1<Object, ?> reducer) {
        states.put(host, reducer.invoke(states.get(host)));
    }
}
