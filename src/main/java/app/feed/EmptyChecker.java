/*
 * Null-or-empty checks for collections and strings. isEmpty is the same string check, and isValid
 * is its negation.
 */
package app.feed;

import java.util.Collection;

public final class EmptyChecker {
    public static final <T> boolean isNullOrEmpty(Collection<? extends T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static final boolean isNullOrEmpty(String str) {
        // A string of only spaces counts as non-empty.
        return str == null || str.length() == 0;
    }

    public static final boolean isEmpty(String str) {
        return isNullOrEmpty(str);
    }

    /** A string with some text in it. */
    public static final boolean isValid(String str) {
        return !isNullOrEmpty(str);
    }
}
