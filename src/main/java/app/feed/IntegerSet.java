package app.feed;

import java.util.LinkedHashSet;

/** A set of integer codes, kept in the order they were added. */
public final class IntegerSet<E extends Integer> extends LinkedHashSet<E> {
}
