package app.feed;

import java.util.Comparator;

/** Orders saved pushes newest first, so the first entries of a sorted list are the ones kept. */
public final class PushComparator {
    public static final Comparator<LocalPushEntry> comparator = (a, b) -> Long.compare(b.time, a.time);
}
