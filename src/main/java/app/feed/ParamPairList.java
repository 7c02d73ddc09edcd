/*
 * Holds string-keyed value pairs in a copy-on-write list, so readers iterate a stable snapshot
 * while other threads add.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class ParamPairList {
    public final CopyOnWriteArrayList<Pair<String, Object>> pairs = new CopyOnWriteArrayList<>();
}
