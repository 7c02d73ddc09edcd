package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for account rows; keeps the adapter that created it.
 */
public final class UserItemViewHolder extends RecyclerView.ViewHolder {

   public final SavedLoginAccountAdapter adapter;


   public UserItemViewHolder(SavedLoginAccountAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
   }
}
