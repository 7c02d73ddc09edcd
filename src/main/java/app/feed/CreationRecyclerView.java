/*
 * RecyclerView with item animation off, whose adapter can be set only through setCellFactory. That
 * method wraps a ViewHolderFactory in a ViewHolderListener and keeps it in itemAdapter.
 * submitCells posts the list and that adapter to the main looper.
 */
package app.feed;

import lambdas.TwoArgRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CreationRecyclerView extends RecyclerView {
   public ViewHolderListener itemAdapter;

   public CreationRecyclerView(Context context, AttributeSet attributeSet) {
      // Each two-argument constructor goes through the byte and char overloads and ends in the
      // super call with style 0 and no item animator.
      this(context, attributeSet, (byte)0);
   }

   public CreationRecyclerView(Context context, AttributeSet attributeSet, byte b) {
      this(context, attributeSet, '\0');
   }

   public CreationRecyclerView(Context context, AttributeSet attributeSet, char c) {
      super(context, attributeSet, 0);
      this.setItemAnimator(null);
   }

   private final void setItemAdapter(ViewHolderListener adapter) {
      this.itemAdapter = adapter;
      super.setAdapter(adapter);
   }

   /**
    * Overridable factory that setCellFactory uses to wrap the ViewHolderFactory.
    */
   public ViewHolderListener createAdapter(ViewHolderFactory viewHolderFactory) {
      return new ViewHolderListener(viewHolderFactory);
   }

   // Adapters are only set through setCellFactory.
   @Override
   public void setAdapter(RecyclerView.Adapter adapter) {
   }

   public final void setCellFactory(ViewHolderFactory viewHolderFactory) {
      this.setItemAdapter(this.createAdapter(viewHolderFactory));
   }

   /**
    * Does nothing before setCellFactory has run. Because the list is posted, even main-thread
    * callers have it applied on a later loop turn, against the adapter that was current when
    * submitCells was called.
    */
   public final void submitCells(List<? extends ItemComparable> list) {
      ViewHolderListener adapter = this.itemAdapter;
      if (adapter != null) {
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new TwoArgRunnable(list, adapter, 17));
      }

   }
}
