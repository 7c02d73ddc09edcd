/*
 * Album cell. onBind shows the album's name, item count and cover thumbnail. Each click goes
 * through a debouncer before onDebouncedClick acts on it. The debounced click switches the shared
 * view model to mode 0. When the bound album matches one of the view model's album entries, it
 * publishes that entry through the albumEntry live data.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;
import java.util.List;

public final class ContentViewHolder extends BaseItemViewHolder implements ClickDebouncerListener {
   public final int iconSizePx;
   public ProfileStateViewModel tabListener;
   public final TuxTextView countView;
   public final TuxTextView badgeView;
   public final ImageButtonView titleView;

   public ContentViewHolder(View view, ProfileStateViewModel viewModel) {
      super(view);
      this.tabListener = viewModel;
      this.titleView = (ImageButtonView) view.findViewById(R.id.c63);
      this.countView = (TuxTextView) view.findViewById(R.id.c64);
      this.badgeView = (TuxTextView) view.findViewById(R.id.c62);
      // A size of 72, converted to pixels, is used as both the width and the height of every cover
      // thumbnail.
      this.iconSizePx = BoxedDpConverter.toPixels(ValueWrapper.toDimen(Integer.valueOf(72)));
   }

   @Override
   public final void onDebouncedClick(View view) {
      ProfileStateViewModel viewModel = tabListener;
      AlbumInfo albumInfo = (AlbumInfo) item;
      // The mode is set even when no album is bound.
      viewModel.setMode(0);
      if (albumInfo != null) {
         // Find the album entry matching the clicked album
         Iterator<AlbumEntry> iterator = viewModel.photos.albums.iterator();
         Object entry;
         do {
            if (!iterator.hasNext()) {
               entry = null;
               break;
            }
            entry = iterator.next();
         } while (((AlbumEntry) entry).info.id != albumInfo.albumId);
         // With no match the loop ends with null, and the live data keeps its previous value.
         if (entry != null) {
            ((androidx.lifecycle.MutableLiveData) viewModel.albumEntry).setValue(entry);
         }
         return;
      }
   }

   @Override
   public final void onBind(Object o, List list) {
      AlbumInfo albumInfo = (AlbumInfo) o;
      itemView.setOnClickListener(this);
      countView.setText(albumInfo.name);
      badgeView.setText(String.valueOf(albumInfo.count));
      AlbumMediaModel cover = albumInfo.cover;
      // An album without a cover passes a null uri and a null model to the thumbnail loader.
      Uri uri = cover != null ? cover.uri : null;
      ImageButtonView imageView = titleView;
      AlbumMediaModel coverModel = albumInfo.cover;
      int size = iconSizePx;
      MediaStoreThumbnailLoader.showThumbnail(imageView, uri, coverModel, size, size);
   }

   @Override
   public final void onClick(View view) {
      ClickDebouncer.dispatchDebouncedClick(this, view);
   }
}
