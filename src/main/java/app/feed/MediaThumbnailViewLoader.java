/*
 * Loads media thumbnails into image views, first from a static Uri-keyed bitmap cache and
 * otherwise on a background executor. loadThumbnail tags the view with the file Uri; on a cache
 * hit it sets the bitmap, calls the callback and returns at once, and on a miss it registers a
 * lifecycle callback carrying the load task before submitting a ThumbnailLoader under the returned
 * token. loadThumbnailForQ is a blocking path through the platform thumbnail API.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Size;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.ugc.aweme.creativetool.media.utils.ThumbnailLoadDestroyObserver;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaThumbnailViewLoader {

  /**
   * getDecodeOptions casts whatever this holder yields to BitmapFactory.Options, so the supplier
   * must produce that type or the cast throws.
   */
  public static final LazyValue decodeOptionsLazy
      = LazyFactory.create(LazyMode.NONE, ConstantArrayLookup.get(308));

  public static final CancellationToken loadThumbnail(
      ImageView imageView, MediaModelWrap mediaWrap, int width, int height,
      Function1<? super Bitmap, Unit> callback) {

    Context context = imageView.getContext();
    Uri fileUri = PathPrefixProvider.parseUri(mediaWrap.mediaModel.filePath);
    imageView.setTag(fileUri);
    CancellationToken token = new CancellationToken();

    // remove, not get, so a cached bitmap is served once and then evicted; a second request for
    // the same Uri goes to the loader.
    Bitmap bitmap = bitmapCache.remove(fileUri);
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
      callback.invoke(bitmap);
      return token;
    }

    ViewModelLazyFactory throwableBitmapTask = new ViewModelLazyFactory(
        token, callback, 84);
    // A lifecycle hook is registered only for a FragmentActivity context; any other context gets none.
    if (context instanceof FragmentActivity) {
      // Below API 29 the context is cast to LifecycleOwner, so a FragmentActivity must also implement
      // it or this throws ClassCastException.
      if (Build.VERSION.SDK_INT >= 29) {
        ((FragmentActivity) context).registerActivityLifecycleCallbacks
            (new ActivityDestroyCallback(throwableBitmapTask, context));
      } else {
        ((LifecycleOwner) context).getLifecycle()
            .addObserver(new ThumbnailLoadDestroyObserver(throwableBitmapTask, context));
      }
    }
    ContentResolver resolver = context.getContentResolver();
    ThumbnailLoader loader = new ThumbnailLoader(resolver, mediaWrap, width, height,
        callback, imageView, fileUri);
    // The loader is handed the returned token's inner token, tying the background work to the
    // token the caller gets back.
    TaskExecutor.execute(loader, TaskExecutor.executor, token.getToken());
    return token;
  }

  public static TaskExecutor<Bitmap> loadThumbnailForQ(
      ContentResolver contentResolver, MediaModelWrap mediaWrap,
      Size size, CancellationSignal cancellationSignal) {
    Bitmap bitmap;
    try {
      Uri uri = PathPrefixProvider.parseUri(mediaWrap.mediaModel.filePath);
      // ContentResolver.loadThumbnail exists from API 29, so callers must check the version first;
      // any exception it throws, such as on a missing file or cancellation, is caught, logged with
      // the Uri and turned into null.
      bitmap = contentResolver.loadThumbnail(uri, size, cancellationSignal);
    } catch (Exception e) {
      LevelFilteredLogger.error("loadImageAfterAndroidQ, failed, file: " +
          PathPrefixProvider.parseUri(mediaWrap.mediaModel.filePath));
      bitmap = null;
    }
    // A null bitmap, from failure or otherwise, ends as an error task holding an IOException.
    if (bitmap == null) {
      PathPrefixProvider.parseUri(mediaWrap.mediaModel.filePath);
      return TaskExecutor.forError(new IOException(""));
    }
    return TaskExecutor.forResult(bitmap);
  }

  public static BitmapFactory.Options getDecodeOptions() {
    return (BitmapFactory.Options) decodeOptionsLazy.getValue();
  }

  /**
   * Shared by all calls and keyed by the parsed file Uri; loadThumbnail consumes each entry it
   * finds.
   */
  public static final HashMap<Uri, Bitmap> bitmapCache = new HashMap<>();
}
