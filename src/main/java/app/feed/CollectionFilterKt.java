/*
 * Keeps, in iteration order, the elements that are instances of the given class; null elements
 * fail isInstance and are dropped.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionFilterKt extends CollectionsBase {
   public static final <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> type) {
      Collection<R> result = new ArrayList<>();

      for (Object element : iterable) {
         if (type.isInstance(element)) {
            result.add((R) element);
         }
      }

      return (List) result;
   }
}
