/*
 * Declares one method that maps a current index and a flag to nested pairs.
 */
package app.feed;

import kotlin.Pair;

public interface SelectionResolver {

    Pair<Boolean, Pair<Integer, Boolean>> resolve(int currentIndex, int flag);
}
