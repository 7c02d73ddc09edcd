package app.feed;

import kotlin.jvm.functions.Function1;

/** Joins elements into one string; see CollectionUtils.joinToString for the arguments. */
public final class CollectionJoiner {
    public static String join(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
                              CharSequence postfix, int limit, CharSequence truncated,
                              Function1 transform, int defaults) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, limit, truncated,
                transform, defaults);
    }
}
