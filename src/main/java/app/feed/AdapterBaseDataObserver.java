/*
 * Passes both data-set change and invalidation signals on to its owning AdapterBase through
 * notifyDataChanged.
 */
package app.feed;

import android.database.DataSetObserver;

public final class AdapterBaseDataObserver extends DataSetObserver {
   public AdapterBase owner;

   /**
    * The marker byte is ignored; only owner is kept.
    */
   public AdapterBaseDataObserver(AdapterBase owner, byte marker) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onChanged() {
      this.owner.notifyDataChanged();
   }

   @Override
   public final void onInvalidated() {
      this.owner.notifyDataChanged();
   }
}
