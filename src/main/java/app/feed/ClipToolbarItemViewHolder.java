/*
 * Holds the thumbnail, duration label and icon views of one toolbar item row, which it inflates
 * into the parent without attaching.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class ClipToolbarItemViewHolder extends RecyclerView.ViewHolder {

  public final IconView thumbView;
  public final TextLabelView durationView;
  public final IconView iconView;

  public ClipToolbarItemViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.xi, parent, false));
    
    this.thumbView = (IconView) itemView.findViewById(R.id.bsb);
    this.durationView = (TextLabelView) itemView.findViewById(R.id.bsc);
    this.iconView = (IconView) itemView.findViewById(R.id.bsa);
  }
}
