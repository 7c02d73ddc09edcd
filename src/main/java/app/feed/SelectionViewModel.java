/*
 * Holds a lazily created live set of selected positions. toggleSelection changes the current set
 * in place and republishes it so observers fire; a null set is republished as null. clearSelection
 * and selectFirst replace the set with a new one.
 */
package app.feed;

import java.util.HashSet;
import java.util.Set;

import androidx.lifecycle.MutableLiveData;

public final class SelectionViewModel extends ViewModelBase {
   public final LazyFactoryValue selectionData = LazyFactory.create(StringTable.getInitializer(935));

   public final MutableLiveData<Set<Integer>> getSelectionData() {
      return (MutableLiveData) this.selectionData.getValue();
   }

   public final void toggleSelection(int position) {
      Set<Integer> selection = this.getSelectionData().getValue();
      if (selection != null) {
         if (selection.contains(position)) {
            selection.remove(position);
         } else {
            selection.add(position);
         }
      }

      this.getSelectionData().setValue(selection);
   }

   public final void clearSelection() {
      this.getSelectionData().setValue(new HashSet<Integer>());
   }

   /**
    * selectFirst(3) yields {0, 1, 2}; a count of zero or less yields an empty set.
    */
   public final void selectFirst(int count) {
      HashSet<Integer> selection = new HashSet<>();

      for (int i = 0; i < count; i++) {
         selection.add(i);
      }

      this.getSelectionData().setValue(selection);
   }
}
