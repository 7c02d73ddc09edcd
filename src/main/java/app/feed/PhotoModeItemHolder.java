/*
 * Recycler view holder that looks up the photo view and the label view by id once at construction,
 * and keeps an assignable tag string.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class PhotoModeItemHolder extends RecyclerView.ViewHolder {
   public final CustomViewBase photoView;
   public final MusicSwitchView labelView;
   public String tag;

   public PhotoModeItemHolder(View view) {
      super(view);
      this.photoView = view.findViewById(R.id.cgd);
      this.labelView = view.findViewById(R.id.cgc);
   }
}
