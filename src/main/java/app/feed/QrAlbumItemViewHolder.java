package app.feed;

import tasks.EventCallable;
import app.lambda.QrSaveCallable;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.profile.qrcode.QRCodeAlbumActivity;

import java.util.List;

/**
 * One image cell. The whole view is both the image and the click target.
 */
public final class QrAlbumItemViewHolder extends BaseItemViewHolder implements ClickDebouncerListener {
   /** The grid's cell (ImagePagerAdapter makes an AvatarView). */
   public final ImageView imageView;
   public ProfileStateViewModel listener;

   public QrAlbumItemViewHolder(View view, ProfileStateViewModel viewModel) {
      super(view);
      this.listener = viewModel;
      ImageView buttonView = (ImageView) view;
      buttonView.setOnClickListener(this);
      this.imageView = buttonView;
   }

   @Override
   public final void onBind(Object o, List list) {
      AlbumMediaModel media = asMedia(o);
      MediaStoreThumbnailLoader.showThumbnail(imageView, media.uri, media, GridItemWidthProvider.getColumnWidth(), GridItemWidthProvider.getColumnWidth());
   }

   /** The grid's item, an album MediaModel, as the thumbnail loader and the bitmap load take it: its id and uri. */
   public static AlbumMediaModel asMedia(Object item) {
      if (item == null) {
         return null;
      }
      AlbumMediaModel media = new AlbumMediaModel();
      media.id = ((MediaModel) item).id;
      media.uri = ((MediaModel) item).uri;
      return media;
   }

   @Override
   public final void onClick(View view) {
      ClickDebouncer.dispatchDebouncedClick(this, view);
   }

   @Override
   public final void onDebouncedClick(View view) {
      ProfileStateViewModel viewModel = listener;
      Context context = this.context;
      AlbumMediaModel media = asMedia(item);
      if (media != null) {
         // Captured at click time, before any work is queued.
         long currentTimeMillis = System.currentTimeMillis();
         viewModel.ready.post(Boolean.valueOf(true));
         // Inside QRCodeAlbumActivity the QR code in the image at its URI string is decoded, and
         // the text found (or the failure) goes to the view model's callbacks. Elsewhere the
         // picture is loaded with the click time on the host pool.
         boolean isQrAlbum = context instanceof QRCodeAlbumActivity;
         String s = null;
         if (isQrAlbum) {
            Uri uri = media.uri;
            // A media without a URI passes null.
            String uriString = uri != null ? uri.toString() : s;
            DelayedAction onSuccess = new DelayedAction(viewModel, 2);
            DelayedAction onFailure = new DelayedAction(viewModel, 3);
            TaskExecutor.submit(new QrSaveCallable(onSuccess, onFailure, uriString, 16));
            return;
         }
         TaskExecutor.submit(new EventCallable(viewModel, media, currentTimeMillis, 4), ThreadPools.host(), null);
      }
   }
}
