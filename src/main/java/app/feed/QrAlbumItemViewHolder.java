package app.feed;

import tasks.EventCallable;
import app.lambda.QrSaveCallable;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.profile.qrcode.QRCodeAlbumActivity;

import java.util.List;

/**
 * One image cell. The whole view is both the image and the click target.
 */
public final class QrAlbumItemViewHolder extends BaseViewHolder2 implements DebouncedClickListener7 {
   public final ImageButtonView imageView;
   public ProfileStateViewModel listener;

   public QrAlbumItemViewHolder(View view, ProfileStateViewModel viewModel) {
      super(view);
      this.listener = viewModel;
      ImageButtonView buttonView = (ImageButtonView) view;
      buttonView.setOnClickListener(this);
      this.imageView = buttonView;
   }

   @Override
   public final void onBind(Object o, List list) {
      MediaModel2 media = (MediaModel2) o;
      ThumbnailLoader3.showThumbnail(imageView, media.uri, media, GridItemWidthProvider.getColumnWidth(), GridItemWidthProvider.getColumnWidth());
   }

   @Override
   public final void onClick(View view) {
      ClickDebouncer.dispatchDebouncedClick(this, view);
   }

   @Override
   public final void onDebouncedClick(View view) {
      ProfileStateViewModel viewModel = listener;
      Context context = this.context;
      MediaModel2 media = (MediaModel2) item;
      if (media != null) {
         // Captured at click time, before any work is queued.
         long currentTimeMillis = System.currentTimeMillis();
         viewModel.ready.post(Boolean.valueOf(true));
         // Inside QRCodeAlbumActivity the image is saved by its URI string, with the outcome
         // reported to the view model. Elsewhere it is marked with the click time on the host
         // pool.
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
