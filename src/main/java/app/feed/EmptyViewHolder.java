package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for view type 2, the last row, which gets RecoverAccountClickListener.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

   public EmptyViewHolder(View view) {
      super(view);
   }
}
