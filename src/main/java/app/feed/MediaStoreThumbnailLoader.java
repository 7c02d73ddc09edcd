package app.feed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class MediaStoreThumbnailLoader {

    /**
     * Returns null if loading throws. From Q on the uri is used, and before Q the legacy thumbnail
     * is looked up by mediaId, so both must name the same item.
     */
    public static Bitmap loadThumbnail(ContentResolver resolver,long mediaId, Uri uri,  int width, int height) {
        Object result;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                result = resolver.loadThumbnail(uri, new Size(width, height), null);
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four and has no alpha.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.outWidth = width;
                opts.outHeight = height;
                result = MediaStore.Images.Thumbnails.getThumbnail(resolver, mediaId, MediaStore.Images.Thumbnails.MINI_KIND, opts);
            }
        } catch (Throwable e) {
            result = new ErrorWrapper(e);
        }

        Throwable throwable = ResultErrorUtils.getError(result);
        if (throwable != null) {
            throwable.getMessage();
        }

        if (result instanceof ErrorWrapper) {
            return null;
        }
        return (Bitmap) result;
    }

    public static void showThumbnail(ImageView target,  Uri expUri,  AlbumMediaModel media, int width, int height) {
        // The tag is set before the null check, so it always holds the uri asked for last.
        target.setTag(expUri);
        if (expUri == null || media == null) {
            // With no uri or media, a placeholder color is shown and nothing loads.
            target.setImageResource(R.color.n3);
            return;
        }
        TaskExecutor.executeAsyncTask(new BitmapLoadTask(target, expUri, media, width, height), TaskExecutor.BACKGROUND_EXECUTOR, null);
    }
}
