/*
 * Raw comparator that orders UniversalPopupButton objects by their position field; an argument of
 * any other type fails the cast.
 */
package app.feed;

import java.util.Comparator;

public final class PopupButtonPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorFactory.compareValues(Integer.valueOf(((UniversalPopupButton) obj).position), Integer.valueOf(((UniversalPopupButton) obj2).position));
    }
}
