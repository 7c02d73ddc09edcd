package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for view type 1, the second-to-last row, which gets the primary login click.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

   public FooterViewHolder(View view) {
      super(view);
   }
}
