/*
 * Shared set of six fixed integer popup ids, built with Kotlin's hashSetOf into a mutable HashSet.
 */
package app.feed;

import java.util.HashSet;

import kotlin.collections.SetsKt;

public final class PopupIdSet {
    public static final HashSet<Integer> ids = SetsKt.hashSetOf(new Integer[]{3008010, 3008008, 3008012, 3008020, 3008026,
            3008038});
}
