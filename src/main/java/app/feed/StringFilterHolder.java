/*
 * Holds one settable string predicate. matches returns false when no filter is set or when the
 * filter returns null, and otherwise returns the filter's answer.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class StringFilterHolder {
    public static Function1<? super String, Boolean> filter;

    public static boolean matches(String str) {
        Function1<? super String, Boolean> filter = StringFilterHolder.filter;
        if (filter != null) {
            Boolean result = filter.invoke(str);
            // Unboxing a null Boolean would throw, so a null result is treated as no match.
            if (result != null) {
                return result;
            }
        }

        return false;
    }
}
